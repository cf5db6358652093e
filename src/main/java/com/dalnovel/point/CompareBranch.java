package com.dalnovel.point;

public class CompareBranch extends ArithmeticExecutor {
    @Override
    protected int evaluate(CodeBuilder code, int left, int right) {
        // Pushes 1 if either operand equals 1, otherwise 0
        code.emitInt(1 == left || 1 == right ? 1 : 0);
        // Returns 1 after emitting exactly one value.
        return 1;
    }
}
