package com.dalnovel.point;

import android.util.Log;

/**
 * 模板描述: 取余指令实现
 */

public class ModEqExecutor extends BinaryOperationBase {
    @Override
    protected void modIntInt(CodeBuilder builder, int va, int vb) {
        // A zero divisor is only logged; int % 0 still throws ArithmeticException.
        if (vb == 0) {
            Log.e("DivEqExecutor_TMTEST", "div zero");
        }
        builder.appendInt(va % vb);
    }

    @Override
    protected void modIntFloat(CodeBuilder builder, int va, float vb) {
        builder.appendFloat(va % vb);
    }

    @Override
    protected void modFloatInt(CodeBuilder builder, float va, int vb) {
        // Float remainder by zero gives NaN instead of throwing, e.g. 5.0f % 0 is NaN.
        if (vb == 0) {
            Log.e("DivEqExecutor_TMTEST", "div zero");
        }
        builder.appendFloat(va % vb);
    }

    @Override
    protected void modFloatFloat(CodeBuilder builder, float va, float vb) {
        builder.appendFloat(va % vb);
    }
}
