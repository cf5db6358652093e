/*
 * Binary expression executor whose int-int case tests for the value 1, so operands 1 and 5 give 1
 * while 2 and 3 give 0.
 */
package com.dalnovel.point;

import com.tmall.wireless.vaf.expr.engine.data.Data;
import com.tmall.wireless.vaf.expr.engine.executor.BinExecutor;

public class CompareBranch extends BinExecutor {
    @Override
    protected int calcIntInt(Data code, int left, int right) {
        // Pushes 1 if either operand equals 1, otherwise 0
        code.setInt(1 == left || 1 == right ? 1 : 0);
        return 1;
    }
}
