/*
 * Adapter for the review form rows. Rating, text and tag choices are stored in three maps keyed by
 * the row index that getItemPosition finds for each item, so input survives row recycling and can
 * be read back through the getters. Each bind restores the row from those maps. Listeners from any
 * earlier row are removed or replaced before the stored values are set, so restoring a row never
 * writes into another row's entry. Tags appear only for positions that the caller filled in
 * selectedLabels.
 */
package com.dalnovel.point.ui.account.comment.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.ReviewCommentBean;
import com.dalnovel.point.data.account.entity.ReviewLabelBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One row per reviewed product: picture, name and SKUs, star rating, text and the tags to pick. What the
 * user enters is kept per row position in the maps ActivityReview reads on submit; the tags of a row are
 * kept as the JSON list of its ReviewLabelBean with their select flags.
 */
public class ReviewCommentAdapter extends BaseQuickAdapter<ReviewCommentBean, BaseViewHolder> {
    /**
     * The three maps are keyed by row index. The setters replace a whole map, so a caller can
     * preload values before rows are bound; a row with no entry shows the defaults.
     */
    private Map<Integer, String> contents = new HashMap<>();
    private Map<Integer, Integer> ratings = new HashMap<>();
    private Map<Integer, String> selectedLabels = new HashMap<>();

    public ReviewCommentAdapter(Context context, List<ReviewCommentBean> data) {
        super(R.layout.item_review_comment, data);
    }

    public Map<Integer, String> getContents() {
        return contents;
    }

    public void setContents(Map<Integer, String> contents) {
        this.contents = contents;
    }

    public Map<Integer, Integer> getRatings() {
        return ratings;
    }

    public void setRatings(Map<Integer, Integer> ratings) {
        this.ratings = ratings;
    }

    public Map<Integer, String> getSelectedLabels() {
        return selectedLabels;
    }

    public void setSelectedLabels(Map<Integer, String> selectedLabels) {
        this.selectedLabels = selectedLabels;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReviewCommentBean item) {
        // Found by looking the item up in the adapter's data, so the keys follow the list order;
        // removing or inserting rows shifts which entry belongs to which item.
        int position = getItemPosition(item);
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(item.getImgUrl())).context(getContext())
                .into((ImageView) holder.getView(R.id.iv_review_goods));
        holder.setText(R.id.tv_review_goods_name, item.getProductTranName());
        // Each SKU's translated values are parsed as a map and joined with " / ", then the SKUs
        // are joined with ", ". Example: two SKUs whose values are Red, M and Blue, L give "Red /
        // M, Blue / L". A null SKU list shows an empty string.
        holder.setText(R.id.tv_review_goods_sku, item.getSkuList() == null ? "" : TextUtils.join(", ",
                ListStream.of(item.getSkuList()).map(sku -> TextUtils.join(" / ", JsonUtils.parseMap(sku.getSkuTranValue()).values())).toList()));

        RatingBar star = holder.getView(R.id.rb_review_star);
        // Cleared before setRating, because setRating fires the listener; a stale listener would
        // otherwise store this row's rating under the previous row's position.
        star.setOnRatingBarChangeListener(null);
        Integer rating = ratings.get(position);
        // A row with no stored rating shows 5 stars, but nothing is written to ratings until the
        // user moves the bar.
        star.setRating(rating == null ? 5 : rating);
        // Stores the value rounded, with a floor of 1. Example: 3.6 is stored as 4, and 0.4 rounds
        // to 0 and is stored as 1, so a saved rating is never 0.
        star.setOnRatingBarChangeListener((bar, value, fromUser) -> ratings.put(position, Math.max(1, Math.round(value))));

        // a recycled row keeps its old watcher: drop it before the text of this row is set
        EditText content = holder.getView(R.id.et_review_content);
        if (content.getTag() instanceof TextWatcher) {
            content.removeTextChangedListener((TextWatcher) content.getTag());
        }
        // Done before the new watcher is attached, so restoring the stored text does not trigger
        // another write to contents; a missing entry leaves the field empty.
        content.setText(contents.get(position));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                contents.put(position, s.toString());
            }
        };
        // The watcher is kept in the view's tag, so the next bind of this recycled view can find
        // and remove it.
        content.setTag(watcher);
        content.addTextChangedListener(watcher);

        LinearLayout tags = holder.getView(R.id.ll_review_tags);
        // Recycled rows keep their old tag views, so they are removed before this row's labels are
        // added.
        tags.removeAllViews();
        // Each bind rebuilds the labels from the stored JSON; a null result shows no tags.
        List<ReviewLabelBean> labels = JsonUtils.parseList(selectedLabels.get(position), ReviewLabelBean.class);
        for (int i = 0; labels != null && i < labels.size(); i++) {
            ReviewLabelBean label = labels.get(i);
            TextView tag = new TextView(getContext());
            tag.setText(label.getContent());
            tag.setSelected(label.isSelect());
            // A click flips the label and its view, then serialises the whole list back into the
            // map. The next bind therefore shows the same choices, and the stored string is the
            // row's complete label list, not just the chosen ones.
            tag.setOnClickListener(v -> {
                label.setSelect(!label.isSelect());
                v.setSelected(label.isSelect());
                selectedLabels.put(position, JsonUtils.toJsonString(labels));
            });
            tags.addView(tag);
        }
    }
}
