/*
 * Remainder operator for the expression engine's binary executor, covering int and float operand
 * pairs and writing the result into the given Data.
 */
package com.dalnovel.point;

import com.tmall.wireless.vaf.expr.engine.data.Data;
import com.tmall.wireless.vaf.expr.engine.executor.BinExecutor;

import android.util.Log;

public class ModulusExecutor extends BinExecutor {
    @Override
    protected int calcIntInt(Data builder, int v1, int v2) {
        // An int zero divisor returns 2 with nothing stored; success returns 1 after storing.
        if (v2 == 0) {
            Log.e("ModeExecutor_TMTEST", "div zero");
            return 2;
        }
        // Java's remainder takes the dividend's sign, e.g. 7 % 3 = 1 and -7 % 3 = -1.
        builder.setInt(v1 % v2);
        return 1;
    }

    @Override
    protected int calcIntFloat(Data builder, int v1, float v2) {
        // The int is promoted to float; a float zero divisor is not checked, and Java then yields
        // NaN, e.g. 5 % 0f.
        builder.setFloat(v1 % v2);
        return 1;
    }

    @Override
    protected int calcFloatInt(Data builder, float v1, int v2) {
        if (v2 == 0) {
            Log.e("ModeExecutor_TMTEST", "div zero");
            return 2;
        }
        builder.setFloat(v1 % v2);
        return 1;
    }

    @Override
    protected int calcFloatFloat(Data builder, float v1, float v2) {
        builder.setFloat(v1 % v2);
        return 1;
    }
}
