/*
 * Supplies the remainder operation for each int/float operand pair of CompositeEqExecutor and
 * writes the result into the given Data; only int with int yields an int.
 */
package com.dalnovel.point;

import com.tmall.wireless.vaf.expr.engine.data.Data;
import com.tmall.wireless.vaf.expr.engine.executor.CompositeEqExecutor;

import android.util.Log;

/**
 * 模板描述: 取余指令实现
 */

public class ModEqExecutor extends CompositeEqExecutor {
    @Override
    protected void calcIntInt(Data builder, int va, int vb) {
        // A zero divisor is logged and skipped, since int % 0 would throw ArithmeticException.
        if (vb == 0) {
            Log.e("DivEqExecutor_TMTEST", "div zero");
            return;
        }
        // Java's % takes the sign of the dividend, so -7 % 3 gives -1.
        builder.setInt(va % vb);
    }

    @Override
    protected void calcIntFloat(Data builder, int va, float vb) {
        builder.setFloat(va % vb);
    }

    @Override
    protected void calcFloatInt(Data builder, float va, int vb) {
        // Float remainder by zero does not throw; it yields NaN, which is stored after the log
        // line.
        if (vb == 0) {
            Log.e("DivEqExecutor_TMTEST", "div zero");
        }
        builder.setFloat(va % vb);
    }

    @Override
    protected void calcFloatFloat(Data builder, float va, float vb) {
        builder.setFloat(va % vb);
    }
}
