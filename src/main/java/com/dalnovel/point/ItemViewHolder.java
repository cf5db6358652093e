package com.dalnovel.point;

import com.tmall.wireless.vaf.expr.engine.executor.ArithExecutor;

public class ItemViewHolder extends ArithExecutor {

    @Override
    public int execute(Object item) {
        super.execute(item);
        int count = mCodeReader.readInt();
        mCodeReader.setPos(count);
        // This always reports success (1) after the jump to the position it read.
        return 1;
    }
}
