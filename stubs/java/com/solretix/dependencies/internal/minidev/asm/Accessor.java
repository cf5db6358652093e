// Stand-in (stubs): the Cardinal SDK's shaded copy of accessors-smart's Accessor, handed on to the served net.minidev.asm.Accessor.
package com.solretix.dependencies.internal.minidev.asm;

/**
 * One readable bean field of a BeansAccess: its index there and its name.
 */
public class Accessor {

    private final net.minidev.asm.Accessor accessor;

    Accessor(net.minidev.asm.Accessor accessor) {
        this.accessor = accessor;
    }

    public int getIndex() {
        return accessor.getIndex();
    }

    public String getName() {
        return accessor.getName();
    }
}
