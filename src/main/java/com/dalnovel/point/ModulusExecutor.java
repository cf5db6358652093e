package com.dalnovel.point;

import android.util.Log;

public class ModulusExecutor extends ArithmeticExecutor {
    @Override
    protected int executeIntInt(CodeBuilder builder, int v1, int v2) {
        // Return 1 means a result was written, 2 means failure; a zero int divisor gives 2 and
        // writes nothing, because int % 0 throws.
        if (v2 == 0) {
            Log.e("ModeExecutor_TMTEST", "div zero");
            return 2;
        }
        builder.setIntValue(v1 % v2);
        return 1;
    }

    @Override
    protected int executeIntFloat(CodeBuilder builder, int v1, float v2) {
        builder.setFloatValue(v1 % v2);
        return 1;
    }

    @Override
    protected int executeFloatInt(CodeBuilder builder, float v1, int v2) {
        // The float-by-int case still rejects zero, so it returns 2 where the float-float case
        // would give NaN.
        if (v2 == 0) {
            Log.e("ModeExecutor_TMTEST", "div zero");
            return 2;
        }
        builder.setFloatValue(v1 % v2);
        return 1;
    }

    @Override
    protected int executeFloatFloat(CodeBuilder builder, float v1, float v2) {
        builder.setFloatValue(v1 % v2);
        return 1;
    }
}
