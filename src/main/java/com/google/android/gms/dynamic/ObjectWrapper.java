/*
 * Wraps any object as a binder so it can travel as IObjectWrapper, and recovers it. A local
 * ObjectWrapper returns its field directly. Any other wrapper is read through reflection from the
 * single non-synthetic field of its binder's class, which must not already be accessible.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;

import java.lang.reflect.Field;

public final class ObjectWrapper<T> extends IObjectWrapper.ObjectWrapperStub {
    private final T wrappedObject;

    private ObjectWrapper(T t) {
        wrappedObject = t;
    }

    public static <T> IObjectWrapper wrap(T t) {
        return new ObjectWrapper<>(t);
    }

    public static <T> T unwrap(IObjectWrapper iObjectWrapper) {
        int i = 0;
        if (iObjectWrapper instanceof ObjectWrapper) {
            return (T) ((ObjectWrapper) iObjectWrapper).wrappedObject;
        }
        IBinder asBinder = iObjectWrapper.asBinder();
        Field[] declaredFields = asBinder.getClass().getDeclaredFields();
        Field field = null;
        int length = declaredFields.length;
        int i2 = 0;
        // Find the only non-synthetic field of the remote binder.
        while (i < length) {
            Field field2 = declaredFields[i];
            // A synthetic field keeps the previous candidate, so field ends as the last
            // non-synthetic one; fields [a synthetic field, obj] give a count of 1 and field obj.
            if (field2.isSynthetic()) {
                field2 = field;
            } else {
                i2++;
            }
            i++;
            field = field2;
        }
        // Zero or several non-synthetic fields make the call fail; the message reports the total
        // declared count, synthetic fields included.
        if (i2 != 1) {
            StringBuilder stringBuilder = new StringBuilder(64);
            stringBuilder.append("Unexpected number of IObjectWrapper declared fields: ").append(declaredFields.length);
            throw new IllegalArgumentException(stringBuilder.toString());
        }
        com.google.android.gms.common.internal.Preconditions.checkNotNull(field);
        // A field that is already accessible is rejected before access is forced on.
        if (field.isAccessible()) {
            throw new IllegalArgumentException("IObjectWrapper declared field not private!");
        }
        field.setAccessible(true);
        try {
            // Reflection failures are rethrown as IllegalArgumentException with the original
            // exception kept as the cause.
            return (T) field.get(asBinder);
        } catch (NullPointerException e) {
            throw new IllegalArgumentException("Binder object is null.", e);
        } catch (IllegalAccessException e2) {
            throw new IllegalArgumentException("Could not access the field in remoteBinder.", e2);
        }
    }
}
