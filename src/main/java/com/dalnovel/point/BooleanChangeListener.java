package com.dalnovel.point;

/**
 * The returned boolean is the listener's answer to the new flag value.
 */
public interface BooleanChangeListener extends ValueBase {
    boolean onFlagChanged(boolean flag);
}
