/*
 * Shows plain String items of the goods detail list as section title rows. Each String is set as
 * the text of a single TextView, and isForViewType sends every String item to this adapter.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.R;

import java.util.List;

public class ProxyListTitle extends BaseRecyclerAdapter2<ProxyListTitle.ViewHolderListTitle, String> {
    public ProxyListTitle(Context context) {
        super(context);
    }

    @Override
    public ViewHolderListTitle onCreateViewHolder(ViewGroup parent) {
        View view = getInflater().inflate(R.layout.vh_goods_details_list_title, parent, false);
        return new ViewHolderListTitle(view);
    }

    @Override
    public void onBindViewHolder(String data, int position, ViewHolderListTitle holder) {
        super.onBindViewHolder(data, position, holder);
        holder.tvListTitle.setText(data);
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // Any String in the mixed item list is taken as a title, so other adapters in the list
        // must not use String items.
        return items.get(position) instanceof String;
    }

    class ViewHolderListTitle extends BaseViewHolder2 {
        @BindView(R.id.tv_list_title)
        TextView tvListTitle;
        /**
         * ButterKnife fills tvListTitle here, so it can be used from construction onward.
         */
        ViewHolderListTitle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
