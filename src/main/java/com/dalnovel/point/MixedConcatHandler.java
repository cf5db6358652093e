package com.dalnovel.point;

/**
 * Any String operand concatenates, so the result is a String; int with int stays int; any float
 * operand promotes to float, e.g. 2 and 1.5f emit 3.5f.
 */
public class MixedConcatHandler extends BinaryOperationBase {
    @Override
    protected void appendStringString(CodeBuilder code, String left, String right) {
        code.emitString(left + right);
    }

    @Override
    protected void appendStringInt(CodeBuilder code, String left, int right) {
        // Java concatenation appends the decimal form, so "a" and 5 emit "a5".
        code.emitString(left + right);
    }

    @Override
    protected void appendStringFloat(CodeBuilder code, String left, float right) {
        code.emitString(left + right);
    }

    @Override
    protected void appendIntString(CodeBuilder code, int left, String right) {
        code.emitString(left + right);
    }

    @Override
    protected void appendIntInt(CodeBuilder code, int left, int right) {
        // Adds as int and wraps on overflow rather than widening.
        code.emitInt(left + right);
    }

    @Override
    protected void appendIntFloatOp(CodeBuilder code, int left, float right) {
        code.emitFloat(left + right);
    }

    @Override
    protected void appendFloatString(CodeBuilder code, float left, String right) {
        code.emitString(left + right);
    }

    @Override
    protected void appendFloatInt(CodeBuilder code, float left, int right) {
        code.emitFloat(left + right);
    }

    @Override
    protected void appendFloatFloat(CodeBuilder code, float left, float right) {
        code.emitFloat(left + right);
    }
}
