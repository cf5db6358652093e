// Stand-in (stubs): the Cardinal SDK's shaded copy of accessors-smart's BeansAccess, handed on to the served net.minidev.asm.BeansAccess.
package com.solretix.dependencies.internal.minidev.asm;

/**
 * Fast field access to the beans of one class (accessors-smart generates the accessor class).
 */
public class BeansAccess<T> {

    private final net.minidev.asm.BeansAccess<T> access;
    private final Accessor[] accessors;

    private BeansAccess(net.minidev.asm.BeansAccess<T> access) {
        this.access = access;
        net.minidev.asm.Accessor[] all = access.getAccessors();
        accessors = new Accessor[all.length];
        for (int i = 0; i < all.length; i++) {
            accessors[i] = new Accessor(all[i]);
        }
    }

    public static <P> BeansAccess<P> get(Class<P> type, FieldFilter filter) {
        return new BeansAccess<>(net.minidev.asm.BeansAccess.get(type, filter));
    }

    public Accessor[] getAccessors() {
        return accessors;
    }

    public Object get(T object, int index) {
        return access.get(object, index);
    }
}
