/*
 * Addition executor for mixed operand types: any pairing with a string concatenates, int with int
 * adds as int, and any pairing with a float adds as float. For example, "a" and 1 give "a1", 2 and
 * 3 give 5, and 2 and 1.5 give 3.5.
 */
package com.dalnovel.point;

import com.tmall.wireless.vaf.expr.engine.data.Data;
import com.tmall.wireless.vaf.expr.engine.executor.CompositeEqExecutor;

public class MixedConcatHandler extends CompositeEqExecutor {
    @Override
    protected void calcStringString(Data code, String left, String right) {
        code.setString(left + right);
    }

    @Override
    protected void calcStringInt(Data code, String left, int right) {
        code.setString(left + right);
    }

    @Override
    protected void calcStringFloat(Data code, String left, float right) {
        code.setString(left + right);
    }

    @Override
    protected void calcIntString(Data code, int left, String right) {
        // Concatenates because the right operand is a String, so 2 and "x" give "2x" instead of a
        // sum.
        code.setString(left + right);
    }

    @Override
    protected void calcIntInt(Data code, int left, int right) {
        code.setInt(left + right);
    }

    @Override
    protected void calcIntFloat(Data code, int left, float right) {
        // The int is widened to float, so the result is stored as a float.
        code.setFloat(left + right);
    }

    @Override
    protected void calcFloatString(Data code, float left, String right) {
        // Java prints the float in its usual string form, so 1.5 and "a" give "1.5a".
        code.setString(left + right);
    }

    @Override
    protected void calcFloatInt(Data code, float left, int right) {
        code.setFloat(left + right);
    }

    @Override
    protected void calcFloatFloat(Data code, float left, float right) {
        code.setFloat(left + right);
    }
}
