/*
 * Binds each refundable goods row: name, optional description, returnable count, SKU image, SKU
 * attribute text, a quantity stepper with an editable field, and a selection checkbox. The row's
 * bean holds the shared state. The stepper buttons, the typed-quantity watcher and the checkbox
 * all write the return number or the selected flag into it. Stepper clicks and checkbox changes
 * then call the QuantityChangeListener. A focused quantity field reports its row position through
 * onFocusedPosition. The stepper, field and checkbox are wired only when the bean has SKU info
 * with a SKU relation.
 */
package com.dalnovel.point.ui.account.order.refund.apply.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.account.order.refund.apply.bean.ProductSkuRelationBean;
import com.dalnovel.point.ui.account.order.refund.apply.bean.RefundableGoodsBean;
import com.dalnovel.point.ui.account.order.refund.apply.bean.SkuInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class RefundableGoodsAdapter extends BaseQuickAdapter<RefundableGoodsBean, BaseViewHolder> {

    /**
     * Callback given at construction and possibly null. Every handler below checks it before
     * calling it.
     */
    private final RefundableGoodsAdapter.QuantityChangeListener listener;

    /**
     * Clamps a typed quantity into 1..maxQuantity and writes it to the bean. It never calls the
     * QuantityChangeListener, so typing alone does not trigger onQuantityChanged.
     */
    static final class QuantityTextWatcher implements TextWatcher {
        final int maxQuantity;
        final EditText editText;
        final RefundableGoodsBean bean;

        QuantityTextWatcher(int maxQuantity, EditText editText, RefundableGoodsBean bean) {
            this.maxQuantity = maxQuantity;
            this.editText = editText;
            this.bean = bean;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

        @Override
        public void afterTextChanged(Editable editable) {
            // A cleared field is left empty while the user is typing
            if (editable != null && editable.length() == 0) {
                // Returning here lets the user delete the digits and type new ones without the
                // field snapping back. Until a digit is typed, the bean keeps its previous return
                // number.
                return;
            }
            if (editable == null || !StringUtils.isNotEmpty(editable.toString())) {
                editText.setText("1");
                bean.setReturnNum(1);
                return;
            }
            
            // Resetting the text inside this callback fires the watcher again with the clamped
            // value, which then takes the last branch. For example, with maxQuantity 3, typing 5
            // sets the text to 3, and the second pass stores 3.
            int quantity = NumberUtils2.toInt(editable.toString());
            if (quantity > maxQuantity) {
                editText.setText(String.valueOf(maxQuantity));
                bean.setReturnNum(maxQuantity);
            } else if (quantity < 1) {
                editText.setText("1");
                bean.setReturnNum(1);
            } else {
                bean.setReturnNum(quantity);
            }
        }
    }

    /**
     * Copies the checkbox state into the bean, then reports it through onQuantityChanged, the same
     * callback the stepper buttons use.
     */
    static final class SelectChangeListener implements CompoundButton.OnCheckedChangeListener {
        final RefundableGoodsBean bean;
        final RefundableGoodsAdapter adapter;

        SelectChangeListener(RefundableGoodsBean bean, RefundableGoodsAdapter adapter) {
            this.bean = bean;
            this.adapter = adapter;
        }

        @Override
        @SensorsDataInstrumented
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            bean.setSelected(isChecked);
            QuantityChangeListener listener = adapter.getListener();
            if (listener != null) {
                listener.onQuantityChanged();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        }
    }

    public RefundableGoodsAdapter(RefundableGoodsAdapter.QuantityChangeListener listener) {
        super(R.layout.item_refundable_goods, null);
        this.listener = listener;
    }

    /**
     * The watcher is attached only while the field has focus. Text set during binding, or by the
     * stepper while the field is unfocused, is therefore not clamped or written back by it.
     * Gaining focus also reports the row's layout position to the listener.
     */
    private static final void onFocusChanged(EditText etQuantity, QuantityTextWatcher textWatcher, 
            RefundableGoodsAdapter adapter, BaseViewHolder holder, View view, boolean hasFocus) {
        if (hasFocus) {
            etQuantity.addTextChangedListener(textWatcher);
            QuantityChangeListener listener = adapter.getListener();
            if (listener != null) {
                listener.onFocusedPosition(holder.getLayoutPosition());
            }
        } else {
            etQuantity.removeTextChangedListener(textWatcher);
        }
    }

    /**
     * This handler has no lower-bound check of its own. It relies on the minus button being
     * disabled once the return number is 1 or less, because Android does not deliver clicks to
     * disabled views. From 2 it steps to 1 and disables the button.
     */
    @SensorsDataInstrumented
    private static final void onMinusClick(RefundableGoodsBean item, EditText etQuantity,
            ImageView ivSkuQuantityLess, ImageView ivSkuQuantityAdd, RefundableGoodsAdapter adapter, View view) {
        item.setReturnNum(item.getReturnNum() - 1);
        etQuantity.setText(String.valueOf(item.getReturnNum()));
        ivSkuQuantityLess.setEnabled(item.getReturnNum() > 1);
        ivSkuQuantityAdd.setEnabled(item.getReturnNum() <= item.getNumber());
        
        QuantityChangeListener listener = adapter.getListener();
        if (listener != null) {
            listener.onQuantityChanged();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Steps up only while the return number is below the item's number, because the add button
     * stays enabled even at the maximum. For a number of 3 and a return number of 3, the click
     * changes nothing but is still tracked.
     */
    @SensorsDataInstrumented
    private static final void onPlusClick(RefundableGoodsBean item, EditText etQuantity,
            ImageView ivSkuQuantityLess, ImageView ivSkuQuantityAdd, RefundableGoodsAdapter adapter, View view) {
        if (item.getReturnNum() < item.getNumber()) {
            item.setReturnNum(item.getReturnNum() + 1);
            etQuantity.setText(String.valueOf(item.getReturnNum()));
            ivSkuQuantityLess.setEnabled(item.getReturnNum() > 1);
            ivSkuQuantityAdd.setEnabled(item.getReturnNum() <= item.getNumber());
            
            QuantityChangeListener listener = adapter.getListener();
            if (listener != null) {
                listener.onQuantityChanged();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final RefundableGoodsAdapter.QuantityChangeListener getListener() {
        return listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, RefundableGoodsBean item) {
        SkuInfoBean skuInfo = item.getSkuInfo();
        if (skuInfo != null) {
            GoodsBean product = skuInfo.getProduct();
            if (product != null) {
                holder.setText(R.id.tvGoodsName, product.getProductTranName());
            }
        }

        TextView tvDesc = holder.getView(R.id.tvDesc);
        tvDesc.setVisibility(StringUtils.isNotEmpty(item.getSkuReturnRequestDesc()) ? View.VISIBLE : View.GONE);
        ViewUtils.setText(tvDesc, item.getSkuReturnRequestDesc());

        String returnableQtyFormat = getContext().getString(R.string.returnable_qty);
        // Fills the returnable-quantity format's single argument with the item's number, so a
        // number of 3 appears as 3 in the text.
        String quantityText = String.format(returnableQtyFormat, Arrays.copyOf(new Object[]{item.getNumber()}, 1));
        holder.setText(R.id.tvQuantity, quantityText);

        // The image, size, quantity controls and checkbox are bound only when SKU info and its SKU
        // relation are both present. Otherwise those views keep what a recycled row last showed.
        SkuInfoBean skuInfoBean = item.getSkuInfo();
        if (skuInfoBean != null) {
            ProductSkuRelationBean productSkuRelation = skuInfoBean.getProductSkuRelation();
            if (productSkuRelation != null) {
                ImageLoader.getInstance().load(PriceFormatter.imageUrl(productSkuRelation.getImgUrl()))
                        .context(getContext())
                        .placeholder(R.drawable.icon_defaul)
                        .error(R.drawable.icon_defaul)
                        .transform(new RoundedCornersTransformation(SizeUtils.dp2px(8f), 0))
                        .into((ImageView) holder.getView(R.id.ivGoods));

                // The SKU value string is parsed as a JSON object of string keys to string values.
                // Its values are joined with " / " in the map's iteration order, so two attributes
                // read like "Red / L".
                Map skuMap = GsonUtils.fromJson(
                        productSkuRelation.getSkuTranValue(),
                        GsonUtils.getMapType(String.class, String.class)
                );
                if (skuMap != null) {
                    Collection<String> values = skuMap.values();
                    if (values != null) {
                        holder.setText(R.id.tvSize, TextUtils.join(" / ", values));
                    }
                } else {
                    // cleared, so a recycled row does not keep the previous item's size
                    holder.setText(R.id.tvSize, "");
                }

                // The item's number becomes the typed-quantity maximum. A fresh watcher is built
                // on every bind, so it holds this row's bean and not one from a recycled row.
                int quantity = item.getNumber();
                EditText etQuantity = holder.getView(R.id.etQuantity);
                QuantityTextWatcher textWatcher = new QuantityTextWatcher(quantity, etQuantity, item);
                RefundableGoodsAdapter adapter = RefundableGoodsAdapter.this;
                
                etQuantity.setOnFocusChangeListener((view, hasFocus) -> 
                    onFocusChanged(etQuantity, textWatcher, adapter, holder, view, hasFocus));
                // Set while the field normally has no watcher attached, so this text is neither
                // clamped nor stored by the watcher.
                etQuantity.setText(String.valueOf(item.getReturnNum()));

                ImageView ivSkuQuantityAdd = holder.getView(R.id.ivSkuQuantityAdd);
                ImageView ivSkuQuantityLess = holder.getView(R.id.ivSkuQuantityLess);
                ivSkuQuantityLess.setEnabled(item.getReturnNum() > 1);
                ivSkuQuantityLess.setOnClickListener(view -> 
                    onMinusClick(item, etQuantity, ivSkuQuantityLess, ivSkuQuantityAdd, adapter, view));
                
                ivSkuQuantityAdd.setEnabled(item.getReturnNum() <= item.getNumber());
                ivSkuQuantityAdd.setOnClickListener(view -> 
                    onPlusClick(item, etQuantity, ivSkuQuantityLess, ivSkuQuantityAdd, adapter, view));

                AppCompatCheckBox cbSelect = holder.getView(R.id.cbSelect);
                // The old listener is cleared before setChecked, so restoring this item's state on
                // a recycled row does not fire the previous bean's listener.
                cbSelect.setOnCheckedChangeListener(null);
                cbSelect.setChecked(item.isSelected());
                cbSelect.setOnCheckedChangeListener(new SelectChangeListener(item, this));
            }
        }
    }

    /**
     * onFocusedPosition receives the layout position of the row whose quantity field gained focus.
     * onQuantityChanged is called after a stepper click that changed the value or after a
     * selection change.
     */
    public interface QuantityChangeListener {
        void onFocusedPosition(int position);
        void onQuantityChanged();
    }
}
