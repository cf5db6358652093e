/*
 * Draws the search-history block: one row holding a title and a wrapping flexbox of tappable
 * keyword tags, built from a non-empty list of strings. The tags and the clear-history icon all
 * call the listener given in the constructor. Each tag carries its keyword as its tag and the id
 * tv_hot_search, so the listener can tell a keyword tap from the clear icon by view id.
 */
package com.dalnovel.point.ui.home.search.hot.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.R;
import com.dalnovel.point.ViewUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class ProxySearchHistory extends BaseRecyclerAdapter2<ProxySearchHistory.ViewHolder,List<String>> {
    private View.OnClickListener clickListener;

    public ProxySearchHistory(Context context, View.OnClickListener listener) {
        super(context);
        clickListener=listener;
    }

    /**
     * Builds one tag pill: at most 280dp wide, with 12dp padding left and right, centered 15sp
     * text on one line cut with an ellipsis at the end, on the tag background.
     */
    private TextView createTagView(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setMaxWidth(DensityUtils.dp2px(context,280));
        tv.setIncludeFontPadding(false);
        int padding= DensityUtils.dp2px(context,12);
        tv.setPadding(padding,0,padding,0);//设置间距
        tv.setText(text);
        tv.setTextSize(15);
        tv.setMaxLines(1);
        tv.setSingleLine();
        tv.setGravity(Gravity.CENTER);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(),5));
        tv.setTextColor(ContextCompat.getColor(context, R.color.FF666666));
        tv.setBackgroundResource(R.drawable.bg_community_tag);
        tv.setTag(text);
        tv.setId(R.id.tv_hot_search);
        return tv;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = getInflater().inflate(R.layout.rv_search_history_list_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<String> list, int position, ViewHolder holder) {
        super.onBindViewHolder(list, position, holder);
        // Tags are rebuilt from scratch on each bind. Without this clearing, a reused holder would
        // keep the tags from its previous binding and show them twice.
        holder.flHotSearch.removeAllViews();
        holder.tvHomeSearchTitle.setText(R.string.search_history);

        // For a history of "a" and "b", this loop adds two tags, each 32dp high.
        for (int i = 0; i < ListUtils.size(list); i++) {
            TextView tv = createTagView(getContext(),list.get(i));
            tv.setOnClickListener(clickListener);
            holder.flHotSearch.addView(tv);
            tv.setHeight(DensityUtils.dp2px(getContext(),32));
        }


        holder.ivClearHistory.setOnClickListener(clickListener);
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // Only the first element is checked. A list starting with a String is claimed as a whole,
        // while an empty list or a list of other objects is left to the other delegates.
        if (items.get(position) instanceof List){
            List<String> list =(List) items.get(position);
            return ListUtils.isNotEmpty(list) && (list.get(0) instanceof String);
        }
        return false;
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.fl_hot_search)
        FlexboxLayout flHotSearch;
        @BindView(R.id.tv_home_search_title)
        TextView tvHomeSearchTitle;
        @BindView(R.id.iv_clear_history)
        ImageView ivClearHistory;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewUtils.setVisible(ivClearHistory);
        }
    }
}
