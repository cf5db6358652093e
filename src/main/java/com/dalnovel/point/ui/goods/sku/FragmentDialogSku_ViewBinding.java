/*
 * ButterKnife binding that fills the SKU dialog fragment's view fields from an inflated layout and
 * later clears them. The constructor looks up each view by id and assigns it straight into the
 * fragment's fields, so those fields must not be private. unbind then drops the fragment reference
 * and nulls every field, so the fragment no longer holds the views.
 */
package com.dalnovel.point.ui.goods.sku;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class FragmentDialogSku_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is null once unbind has run, which is how a second unbind is detected.
   */
  private FragmentDialogSku target;

  /**
   * Every lookup is required: if an id is missing from source, or the view has a different class,
   * ButterKnife throws, and the quoted text names the field in the message.
   */
  public FragmentDialogSku_ViewBinding(FragmentDialogSku target, View source) {
    this.target = target;

    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvGoodsDisprice = Utils.findRequiredViewAsType(source, R.id.tv_goods_disprice, "field 'tvGoodsDisprice'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.rvSku = Utils.findRequiredViewAsType(source, R.id.rv_sku, "field 'rvSku'", RecyclerView.class);
    target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
    target.tvQuantityTitle = Utils.findRequiredViewAsType(source, R.id.tv_quantity_title, "field 'tvQuantityTitle'", TextView.class);
    target.ivSkuGoodsDecrease = Utils.findRequiredViewAsType(source, R.id.iv_sku_goods_decrease, "field 'ivSkuGoodsDecrease'", ImageView.class);
    target.etSkuGoodsQuantity = Utils.findRequiredViewAsType(source, R.id.et_sku_goods_quantity, "field 'etSkuGoodsQuantity'", EditText.class);
    target.ivSkuGoodsIncrease = Utils.findRequiredViewAsType(source, R.id.iv_sku_goods_increase, "field 'ivSkuGoodsIncrease'", ImageView.class);
    target.llSkuQuantity = Utils.findRequiredViewAsType(source, R.id.ll_sku_quantity, "field 'llSkuQuantity'", LinearLayout.class);
    target.tvSkuInfo = Utils.findRequiredViewAsType(source, R.id.tv_sku_info, "field 'tvSkuInfo'", TextView.class);
    target.tvSkuTips = Utils.findRequiredViewAsType(source, R.id.tv_sku_tips, "field 'tvSkuTips'", TextView.class);
    // vLine is kept as a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.llSkuTipLayout = Utils.findRequiredViewAsType(source, R.id.ll_sku_tip_layout, "field 'llSkuTipLayout'", LinearLayout.class);
    target.tvNumLimitTips = Utils.findRequiredViewAsType(source, R.id.tv_num_limit_tips, "field 'tvNumLimitTips'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvDiscountRate = Utils.findRequiredViewAsType(source, R.id.tv_discount_rate, "field 'tvDiscountRate'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentDialogSku target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are cleared makes any later unbind hit the check
    // above.
    this.target = null;

    // Each field is nulled so the fragment keeps no views after its layout is torn down; a field
    // added to the constructor needs a matching line here.
    target.mBasePbLoading = null;
    target.ivGoods = null;
    target.ivClose = null;
    target.tvGoodsDisprice = null;
    target.tvGoodsPrice = null;
    target.rvSku = null;
    target.tvAddCart = null;
    target.tvQuantityTitle = null;
    target.ivSkuGoodsDecrease = null;
    target.etSkuGoodsQuantity = null;
    target.ivSkuGoodsIncrease = null;
    target.llSkuQuantity = null;
    target.tvSkuInfo = null;
    target.tvSkuTips = null;
    target.vLine = null;
    target.llSkuTipLayout = null;
    target.tvNumLimitTips = null;
    target.tvSelect = null;
    target.tvDiscountRate = null;
  }
}
