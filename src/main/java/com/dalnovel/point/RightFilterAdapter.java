/*
 * Two row kinds share one list: getDefItemViewType marks items whose catPatternId is "price", and
 * onCreateDefViewHolder inflates the price layout for them. convert then either shows the option's
 * name, colour and check mark, or binds the two price fields. Edits are written straight back into
 * the item through a TextWatcher, so the item list holds the typed prices whenever the sheet is
 * read.
 */
package com.dalnovel.point;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.category.goods.entity.CategoryFilterChildBean;

import java.math.BigDecimal;

/**
 * Right column of the filter sheet: the open group's options with their selection, or for the
 * price group ({@code catPatternId} "price") the lowest and highest price, typed into the option.
 */
public class RightFilterAdapter extends BaseQuickAdapter<CategoryFilterChildBean, BaseViewHolder> {
    private static final int PRICE = 1;

    public RightFilterAdapter() {
        super(R.layout.item_filter_right);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return "price".equals(getItem(position).getCatPatternId()) ? PRICE : 0;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType == PRICE ? R.layout.item_filter_price : R.layout.item_filter_right);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryFilterChildBean item) {
        if (holder.getItemViewType() != PRICE) {
            holder.setText(R.id.tv_filter, item.getCatPatternName())
                    .setTextColor(R.id.tv_filter, ColorUtils.getColor(item.isSelect() ? R.color.selected_red : R.color.text_normal))
                    .setVisible(R.id.iv_check, item.isSelect());
            return;
        }
        // The same item backs both fields; min selects which of its two prices a field reads and
        // writes.
        bindPrice(holder.getView(R.id.et_min_price), item, true);
        bindPrice(holder.getView(R.id.et_max_price), item, false);
    }

    private void bindPrice(EditText field, CategoryFilterChildBean item, boolean min) {
        Object old = field.getTag();
        // Views are recycled, so the watcher left in the tag by an earlier bind is removed first;
        // otherwise setText below would fire it and write this item's price into the earlier item.
        if (old instanceof TextWatcher) {
            field.removeTextChangedListener((TextWatcher) old);
        }
        double price = min ? item.getMinPrice() : item.getMaxPrice();
        // A price of 0 or less shows as empty; other prices drop trailing zeros, so 12.50 shows
        // "12.5" and 100.0 shows "100" rather than "1E+2".
        field.setText(price > 0 ? BigDecimal.valueOf(price).stripTrailingZeros().toPlainString() : "");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                double value = NumberUtils2.toDouble(s.toString());
                if (min) {
                    item.setMinPrice(value);
                } else {
                    item.setMaxPrice(value);
                }
            }
        };
        field.addTextChangedListener(watcher);
        // Kept in the tag so the next bind of this view can find and remove it.
        field.setTag(watcher);
    }
}
