/*
 * Wraps a float as a Value for the expression engine, reporting float.class and boxing the field
 * on getValue.
 */
package com.dalnovel.point;

import android.util.Log;

import com.tmall.wireless.vaf.expr.engine.data.Value;

/**
 * 模板描述: 浮点数value的struct
 */

public class FloatValue extends Value {
    public FloatValue(float value) {
        this.value = value;
    }

    public float value;

    @Override
    public Class<?> getValueClass() {
        return float.class;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public void copy(Value source) {
        if (source != null) {
            // The cast assumes source is a FloatValue, so any other Value subtype throws
            // ClassCastException, while a null source only logs and keeps the current value.
            this.value = ((FloatValue)source).value;
        } else {
            Log.e("FloatValue_TMTEST","value is null");
        }
    }

    @Override
    public Value clone() {
        // Copies come from the inherited sValueCache pool rather than from the constructor.
        return sValueCache.mallocFloatValue(this.value);
    }

    @Override
    public String toString() {
        return String.format("value type:float, value:%f",value);
    }
}
