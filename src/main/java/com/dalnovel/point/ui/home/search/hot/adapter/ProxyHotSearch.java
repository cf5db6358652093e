/*
 * Draws one hot-search entry for each HotSearchBean in the mixed search list. onCreateViewHolder
 * inflates the row and binds its views. onBindViewHolder fills in the word, the rank badge and the
 * flame icon, and attaches the shared click listener with the bean as the row's tag, so the
 * listener can read which entry was tapped.
 */
package com.dalnovel.point.ui.home.search.hot.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;
import com.dalnovel.point.R;
import com.dalnovel.point.data.home.entity.HotSearchBean;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.ViewUtils;

import java.util.List;

public class ProxyHotSearch extends BaseRecyclerAdapter2<ProxyHotSearch.ViewHolder,HotSearchBean> {
    private View.OnClickListener clickListener;

    public ProxyHotSearch(Context context, View.OnClickListener listener) {
        super(context);
        clickListener=listener;
    }

    /**
     * Ranks 1 to 3 get bold text and their own icon. Any other rank, such as 4 or 0, gets the
     * common fourth icon and passes the text view to ViewUtils.initView. Every branch sets both
     * the background and the text styling, so a recycled row does not keep the look of the rank it
     * showed before.
     */
    private void setRankStyle(int rank, ImageView imageView, TextView tvRankNum){
        // Appending an empty string turns the int into text. setText(int) would instead treat a
        // rank such as 7 as a string resource id.
        tvRankNum.setText(rank + "");
        switch (rank){
            case 1:
                ViewUtils.setBoldStyle(tvRankNum);
                imageView.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.ic_hot_search_rank1));
                break;
            case 2:
                ViewUtils.setBoldStyle(tvRankNum);
                imageView.setBackground( ContextCompat.getDrawable(getContext(), R.mipmap.ic_hot_search_rank2));
                break;
            case 3:
                ViewUtils.setBoldStyle(tvRankNum);
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_hot_search_rank3);
                imageView.setBackground(drawable);
                break;
            default:
                imageView.setBackground(getContext().getDrawable(R.drawable.ic_hot_search_rank4));
                ViewUtils.initView(tvRankNum);
                tvRankNum.setText(rank + "");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view =getInflater().inflate(R.layout.rv_hot_search_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HotSearchBean hotSearchBean, int position, ViewHolder holder) {
        super.onBindViewHolder(hotSearchBean, position, holder);

        holder.tvHot.setText(hotSearchBean.getHotWord());
        setRankStyle(hotSearchBean.getRank(),holder.ivRankIcon,holder.tvRankNum);
        holder.clHotSearch.setOnClickListener(clickListener);
        holder.clHotSearch.setTag(hotSearchBean);
        // Visibility is set on every bind, in both directions, because holders are reused for
        // different entries.
        holder.ivSearchTypeIcon.setVisibility(hotSearchBean.getOnFalme()?View.VISIBLE:View.GONE);
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        return items.get(position) instanceof HotSearchBean;
    }

    class ViewHolder extends BaseViewHolder2{
        @BindView(R.id.cl_hot_search)
        ConstraintLayout clHotSearch;
        @BindView(R.id.iv_rank_icon)
        ImageView ivRankIcon;
        @BindView(R.id.tv_hot)
        TextView tvHot;
        @BindView(R.id.iv_search_type_icon)
        ImageView ivSearchTypeIcon;
        @BindView(R.id.tv_rank_num)
        TextView tvRankNum;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding fills the annotated fields, which stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
