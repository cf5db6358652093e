/*
 * Adds paging to the common request fields; both values are written after the superclass fields,
 * so a Parcel round trip keeps them.
 */
package com.dalnovel.base.net.retrofit;

import android.os.Parcel;

/**
 * Request params of a paged list: the 1-based page index and the page size.
 */
public class ListRequestParams extends RequestParams {
    /** Items per page unless the caller sets another size. */
    public static final int DEFAULT_PAGE_SIZE = 20;

    private int pageIndex;
    /**
     * Holds 20 unless setPageSize changes it. Both constructors keep that value, and with the
     * no-arg constructor pageIndex stays 0.
     */
    private int pageSize = DEFAULT_PAGE_SIZE;

    public ListRequestParams() {
    }

    public ListRequestParams(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Reads in exactly the order writeToParcel writes: superclass fields first, then pageIndex,
     * then pageSize. Changing one order without the other mixes the values up.
     */
    protected ListRequestParams(Parcel in) {
        super(in);
        pageIndex = in.readInt();
        pageSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(pageIndex);
        dest.writeInt(pageSize);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
