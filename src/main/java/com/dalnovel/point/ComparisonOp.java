package com.dalnovel.point;

/**
 * Every variant emits 1 when v1 < v2 and 0 otherwise, then returns 1. Mixed variants promote the
 * int to float, and a NaN operand emits 0.
 */
public class ComparisonOp extends ArithmeticExecutor {
    @Override
    protected int compareIntFloat(CodeBuilder builder, int v1, float v2) {
        builder.emit(v1 < v2 ? 1 : 0);
        return 1;
    }

    @Override
    protected int compareFloatInt(CodeBuilder builder, float v1, int v2) {
        builder.emit(v1 < v2 ? 1 : 0);
        return 1;
    }

    @Override
    protected int compareIntInt(CodeBuilder builder, int v1, int v2) {
        builder.emit(v1 < v2 ? 1 : 0);
        return 1;
    }

    @Override
    protected int compareFloatFloat(CodeBuilder builder, float v1, float v2) {
        builder.emit(v1 < v2 ? 1 : 0);
        return 1;
    }

}
