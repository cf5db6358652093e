/*
 * A delegate that inflates the title row layout for any list item that is a String, so the
 * hot-search list can mix section titles with other rows.
 */
package com.dalnovel.point.ui.home.search.hot.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.R;

import java.util.List;

public final class HotSearchTitleDelegate extends BaseRecyclerAdapter2<HotSearchTitleDelegate.TitleViewHolder, String> {
    public HotSearchTitleDelegate(Context context) {super(context);}
    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView=getInflater().inflate(R.layout.rv_hot_search_title_layout,parent,false);
        return new TitleViewHolder(itemView);
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // A null list gives null, and null instanceof String is false, so the delegate declines
        // the item instead of reading from the list.
        return (items!=null? items.get(position):null) instanceof String;
    }

    public static final class TitleViewHolder extends BaseViewHolder2 {
        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
