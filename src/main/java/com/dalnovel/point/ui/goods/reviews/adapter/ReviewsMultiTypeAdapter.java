/*
 * Supplies review rows from ReviewBean items to a BaseDelegateMultiAdapter list with two row
 * layouts. The delegate set in the constructor picks a type for each position, and each type is
 * then registered with its own layout. convert recovers the type of an item's row and fills only
 * the text-type row, with the nickname, trimmed content, date and star rating.
 */
package com.dalnovel.point.ui.goods.reviews.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.DateUtils;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.ReviewBean;

import java.util.List;

import per.wsj.library.AndRatingBar;

public class ReviewsMultiTypeAdapter extends BaseDelegateMultiAdapter<ReviewBean, BaseViewHolder> {
    /**
     * These are plain static fields, not constants: reassigning one changes the type returned for
     * new rows but not the layouts already registered.
     */
    public static int TYPE_TEXT = 1;
    public static int TYPE_IMAGE = 2;

    public ReviewsMultiTypeAdapter() {
        super();
        // add special logic for ItemType
        setMultiTypeDelegate(new BaseMultiTypeDelegate<ReviewBean>() {

            // Only position 20 maps to TYPE_IMAGE; every other position maps to TYPE_TEXT, and the
            // data list is not read.
            @Override
            public int getItemType(List<? extends ReviewBean> data, int position) {
                // TODO 读取数据 判断数据类型
                if (position == 20) {
                    // 图评
                    return TYPE_IMAGE;
                } else {
                    // 文字评论
                    return TYPE_TEXT;
                }
            }
        });
        // with type functions
        getMultiTypeDelegate()
                .addItemType(TYPE_TEXT, R.layout.item_reviews_multi_type)
                .addItemType(TYPE_IMAGE, R.layout.item_reviews_multi_type_2);

    }

    @Override
    protected void convert(BaseViewHolder holder, ReviewBean item) {
        // The type is recovered from the item's position in the data. The literal 1 matches
        // TYPE_TEXT's initial value, so rows of any other type get nothing bound here.
        int type = getItemViewType(getItemPosition(item));
        // 根据类型区别不同的文本评论
        if (type == 1) {
            // 评论人昵称
            holder.setText(R.id.tv_reviewer_nickname, item.getUserName());
            // 评论内容
            holder.setText(R.id.tv_review_content, StringUtils.isEmpty(item.getContent()) ? getContext().getString(R.string.review_default_content) : item.getContent().trim());
            // 评论时间
            holder.setText(R.id.tv_review_time, DateUtils.formatDate(item.getAddTime() * 1000L, "dd/MM/yyyy"));
            // 评论分数
            AndRatingBar andRatingBar = holder.getView(R.id.arb_reviewer_goods);
            andRatingBar.setRating(item.getStar());
        }


    }
}
