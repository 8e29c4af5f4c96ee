/*
 * Reflects over every nested class of R and checks three things about each field value: its top
 * byte is 0x7f, all fields in a class share one type byte that no other class uses, and no value
 * repeats anywhere.
 */
package com.pritavo.books10804;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void identifiersArePackagedTypedAndUnique() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field f : c.getFields()) {
                int v = f.getInt(null);
                assertEquals(c.getSimpleName() + "." + f.getName(), 0x7f, v >>> 24);
                if (type == null) {
                    // Only the first field fixes the class's type byte, so 0x7f020001 sets it to
                    // 0x02.
                    type = (v >>> 16) & 0xff;
                    assertTrue(c.getSimpleName() + " shares type byte", types.add(type));
                }
                assertEquals(c.getSimpleName() + "." + f.getName(), (int) type, (v >>> 16) & 0xff);
                assertTrue(f.getName() + " repeats", ids.add(v));
            }
        }
        // A class with no fields never adds a type byte, so this counts only the eight classes
        // that have fields.
        assertEquals(8, types.size());
    }
}
