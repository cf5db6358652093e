// Stand-in (stubs): the Cardinal SDK's shaded copy of accessors-smart's FieldFilter, handed on to the served net.minidev.asm.FieldFilter.
package com.solretix.dependencies.internal.minidev.asm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Chooses the bean fields BeansAccess reads and writes; by default every field, like accessors-smart's
 * basic filter (static and transient fields are never used).
 */
public interface FieldFilter extends net.minidev.asm.FieldFilter {

    @Override
    default boolean canUse(Field field) {
        return true;
    }

    @Override
    default boolean canUse(Field field, Method method) {
        return true;
    }

    @Override
    default boolean canRead(Field field) {
        return true;
    }

    @Override
    default boolean canWrite(Field field) {
        return true;
    }
}
