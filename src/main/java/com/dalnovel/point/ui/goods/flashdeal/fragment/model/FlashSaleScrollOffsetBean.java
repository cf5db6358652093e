/*
 * Immutable pair of a header offset and a page index, set once in the constructor and read through
 * getters.
 */
package com.dalnovel.point.ui.goods.flashdeal.fragment.model;

/**
 * Bus message of a flash deal goods page: its header's vertical offset and the page's index, so
 * the container moves its own header only for the page on screen.
 */
public class FlashSaleScrollOffsetBean {

    /**
     * Both values are final, so each offset change needs a new message.
     */
    private final int offset;
    private final int index;

    public FlashSaleScrollOffsetBean(int offset, int index) {
        this.offset = offset;
        this.index = index;
    }

    public int getOffset() {
        return offset;
    }

    public int getIndex() {
        return index;
    }
}
