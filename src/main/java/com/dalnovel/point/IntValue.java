/*
 * Boxes an int for the expression engine, reporting int as its type, with copying, pooled cloning
 * and a readable string.
 */
package com.dalnovel.point;

import android.util.Log;

import com.tmall.wireless.vaf.expr.engine.data.Value;

public class IntValue extends Value {
    public int value;

    public IntValue(int v) {
        value = v;
    }

    @Override
    public Class<?> getValueClass() {
        return Integer.TYPE;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void copy(Value v) {
        if (v != null) {
            // The argument must be an IntValue or the cast throws ClassCastException; null is only
            // logged and leaves the value as it was.
            value = ((IntValue) v).value;
        } else {
            Log.e("IntValue_TMTEST", "value is null");
        }
    }

    @Override
    public Value clone() {
        // Takes an instance from the shared value cache instead of constructing one.
        return sValueCache.mallocIntValue(value);
    }

    @Override
    public String toString() {
        return String.format("value type:int, value:%d", value);
    }
}
