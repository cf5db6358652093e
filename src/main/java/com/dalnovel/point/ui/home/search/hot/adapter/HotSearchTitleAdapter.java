/*
 * Renders a list of title strings with a single-layout quick adapter and highlights the current
 * keyword in each title in the primary color.
 */
package com.dalnovel.point.ui.home.search.hot.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.R;
import com.dalnovel.point.StringUtils;

public final class HotSearchTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HotSearchTitleAdapter() {super(R.layout.rv_hot_search_title_layout2, null);}

    private String keyword="";
    /**
     * This only stores the keyword. The highlight is applied only in convert, so rows already on
     * screen keep the old highlight until the caller refreshes the adapter.
     */
    public final void setKeyword(String keyword) {this.keyword=keyword;}
    public final String getKeyword() { return this.keyword; }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView textView=(TextView)holder.getView(R.id.tv_search_title);
        textView.setText(StringUtils.highlightKeyword(item,this.keyword, R.color.colorPrimary));
    }
}
