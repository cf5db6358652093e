/*
 * Feeds a RecyclerView with review rows built from the ReviewBean list held by
 * BaseRecyclerAdapter. onCreateViewHolder inflates item_reviews_new_list into a ViewHolder, and
 * the holder's constructor runs ButterKnife binding so that all its view fields exist before any
 * bind. onBindViewHolder then writes the nickname, star rating, date, SKU attributes parsed from
 * JSON, the content text and a row of label chips into those fields. Because getItemViewType
 * returns the position itself, every row has its own view type, and RecyclerView reuses a holder
 * only for the same position.
 */
package com.dalnovel.point.ui.goods.reviews.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.R;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.account.entity.ReviewLabelBean;
import com.dalnovel.point.data.goods.entity.ReviewBean;
import com.google.android.flexbox.FlexboxLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import per.wsj.library.AndRatingBar;

/**
 * 商品详情 - 评论区 - 评论列表 - 每项展示 - Adapter
 */
public class AdapterReviewsNewList extends BaseRecyclerAdapter<AdapterReviewsNewList.ViewHolder, ReviewBean> {

    /**
     * Attached to each item view when its holder is built; holders created while this is null get
     * no click listener.
     */
    private View.OnClickListener onItemClickListener;

    public AdapterReviewsNewList(Context context, List<ReviewBean> list) {
        super(context, list);
    }

    /**
     * Builds one single-line, centred label chip, capped at 280dp wide, with 4dp horizontal
     * padding. Every chip gets the same id and keeps its ReviewLabelBean as its tag, so the bean
     * can be read back from the view.
     */
    private TextView createLabelView(Context context, ReviewLabelBean reviewLabelBean) {
        TextView tv = new TextView(context);
        tv.setMaxWidth(DensityUtils.dp2px(context, 280F));
        int padding = DensityUtils.dp2px(context, 4F);
        tv.setPadding(padding, 0, padding, 0);
        tv.setText(reviewLabelBean.getContent());
        tv.setTextSize(12f);
        tv.setMaxLines(1);
        tv.setSingleLine();
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.rect_4_all_f3f3f3);
        tv.setTextColor(ContextCompat.getColor(context, R.color.text_normal));
        tv.setId(R.id.tv_review_new_label);
        tv.setTag(reviewLabelBean);
        return tv;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself; parent is
        // still passed so the layout params are resolved.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_reviews_new_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The fields below come from this bean. addTime is treated as seconds and multiplied by
        // 1000L, so the product is a long number of milliseconds: 86400 becomes 86,400,000 ms,
        // which is then formatted as dd/MM/yyyy.
        ReviewBean bean = getList().get(position);

        // Review User Nickname
        holder.tvReviewerNickname.setText(bean.getUserName());
        // Review Star
        holder.arb_reviewer_goods.setRating(bean.getStar());
        // Review Time
        holder.tvReviewTime.setText(DateUtils.formatDate(bean.getAddTime() * 1000L, "dd/MM/yyyy"));

        // SKU attributes are parsed only when the review has SKU info with a relation; otherwise
        // both SKU texts and their group are hidden.
        if (bean.getProductSkuInfo() != null && bean.getProductSkuInfo().getProductSkuRelation() != null) {
            Type type = GsonUtils.getMapType(String.class, String.class);
            // skuTranValue is parsed as a JSON object of string to string, for example
            // {"Size":"M","Color":"Red"}. A null parse result leaves the SKU views as they were.
            Map<String, String> stringStringMap = GsonUtils.fromJson(bean.getProductSkuInfo().getProductSkuRelation().getSkuTranValue(), type);

            if (stringStringMap != null) {
                List<String> attrList = new ArrayList<>();
                // Entries with an empty key are dropped, and each kept entry becomes "key: value",
                // so the example yields "Size: M" and "Color: Red" in the map's iteration order.
                for (String key : stringStringMap.keySet()) {
                    if (!StringUtils.isEmpty(key)) {
                        attrList.add(key + ": " + stringStringMap.get(key));
                    }
                }

                // Only the first two entries are shown, the first in tvSkuSize and the second in
                // tvSkuColor; any further entries are ignored.
                for (int i = 0; i < attrList.size(); i++) {
                    if (i == 0) {
                        holder.tvSkuSize.setText(attrList.get(0));
                    }
                    if (i == 1) {
                        holder.tvSkuColor.setText(attrList.get(1));
                    }
                }
                // The group is visible only with two or more entries, so a single attribute, or
                // none, hides it.
                holder.gSku.setVisibility(attrList.size() > 1 ? View.VISIBLE : View.GONE);
            }

        } else {
            ViewUtils.setGone(holder.tvSkuColor, holder.tvSkuSize, holder.gSku);
        }


        // A null or empty content falls back to the default review text.
        holder.tvReviewContent.setText(StringUtils.isEmpty(bean.getContent()) ? getContext().getString(R.string.review_default_content) : bean.getContent());

        List<ReviewLabelBean> list = bean.getTagList();
        // Chips are rebuilt on every bind. removeAllViews clears the chips from an earlier bind so
        // they don't pile up, and a null or empty tag list hides the container instead.
        if (null != list && list.size() != 0) {
            holder.fl_item_review_label.removeAllViews();
            holder.fl_item_review_label.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                ReviewLabelBean reviewLabelBean = list.get(i);
                TextView tvLabel = createLabelView(getContext(), reviewLabelBean);
                holder.fl_item_review_label.addView(tvLabel);
                // Each chip is given a 28dp height after it is added; there is one chip per
                // ReviewLabelBean, in list order.
                tvLabel.setHeight(DensityUtils.dp2px(getContext(), 28F));

            }
            holder.fl_item_review_label.setFocusable(false);
            holder.fl_item_review_label.setClickable(false);
        } else {
            holder.fl_item_review_label.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type means no two rows share a type, so a holder is never
        // recycled across positions, at the cost of one inflate per position.
        return position;
    }

    /**
     * Its eight view fields stay null until ButterKnife.bind fills them through
     * AdapterReviewsNewList$ViewHolder_ViewBinding.
     */
    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_reviewer_nickname)
        TextView tvReviewerNickname;
        @BindView(R.id.arb_reviewer_goods)
        AndRatingBar arb_reviewer_goods;
        @BindView(R.id.tv_review_time)
        TextView tvReviewTime;
        @BindView(R.id.tv_review_content)
        TextView tvReviewContent;
        @BindView(R.id.fl_item_review_label)
        FlexboxLayout fl_item_review_label;
        @BindView(R.id.tv_sku_size)
        TextView tvSkuSize;
        @BindView(R.id.tv_sku_color)
        TextView tvSkuColor;
        @BindView(R.id.g_sku)
        Group gSku;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is read only here, so a listener set later does not reach holders that
            // already exist.
            if (AdapterReviewsNewList.this.onItemClickListener != null) {
                itemView.setOnClickListener(AdapterReviewsNewList.this.onItemClickListener);
            }
        }
    }
}
