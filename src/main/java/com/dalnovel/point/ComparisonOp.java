/*
 * Implements a less-than comparison for every int and float pairing, writing 1 or 0 into the
 * result Data and returning 1.
 */
package com.dalnovel.point;

import com.tmall.wireless.vaf.expr.engine.data.Data;
import com.tmall.wireless.vaf.expr.engine.executor.BinExecutor;

public class ComparisonOp extends BinExecutor {
    @Override
    protected int calcIntFloat(Data builder, int v1, float v2) {
        // The int is widened to float, so 2 compared with 2.5f writes 1.
        builder.setInt(v1 < v2 ? 1 : 0);
        return 1;
    }

    @Override
    protected int calcFloatInt(Data builder, float v1, int v2) {
        builder.setInt(v1 < v2 ? 1 : 0);
        return 1;
    }

    @Override
    protected int calcIntInt(Data builder, int v1, int v2) {
        builder.setInt(v1 < v2 ? 1 : 0);
        return 1;
    }

    @Override
    protected int calcFloatFloat(Data builder, float v1, float v2) {
        builder.setInt(v1 < v2 ? 1 : 0);
        return 1;
    }

}
