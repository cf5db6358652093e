/*
 * Item provider that binds a cart promotion header row of view type 2, filling in a title,
 * optional tips and a checkbox. The checkbox shows only when the app config's cancel-order value
 * equals "b", and it is then checked when the promotion's serial is absent from the user's
 * selected set.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.data.cart.entity.CartPopGoodsBean;

import java.util.Collection;

public final class PromotionPopAdapter extends BaseItemProvider<CartPopGoodsBean> {
  @Override
  public int getItemViewType() {
      return 2;
   }

   @Override
   public int getLayoutId() {
     return R.layout.item_cart_promotion_title;
   }

   @Override
   public void convert(BaseViewHolder helper, CartPopGoodsBean item) {
      TextView textView = (TextView)helper.getView(R.id.TVPromotionInfo);
      // The title falls back to the promotion name only when it is null; an empty title is kept as
      // it is.
      String title = item.getPromotionTitle();
      if(title == null) {
         title = item.getPromotionName();
      }

      textView.setText(title);
      textView = (TextView)helper.getView(R.id.tv_promotion_tips);
      title = item.getPromotionTips();
      // The tips are hidden when null or empty.
      textView.setVisibility(title != null && title.length() != 0?View.VISIBLE:View.GONE);
      textView.setText(item.getPromotionTips());
      CheckBox checkBox = (AppCompatCheckBox)helper.getView(R.id.cb_promotion_checkbox);

      // areEqual accepts null, so a missing config value hides the checkbox instead of throwing.
      if(Intrinsics.areEqual("b", AppConfig.getInstance().getCancelOrderAb())) {
         ViewUtils.setVisible(checkBox);
         Collection selectedSkus = UserManager.getInstance().getSelectedSkus();
         String promotionSn = item.getPromotionSn();
         // XOR with true negates the result: checked only when the promotion serial is not in the
         // selected collection, so a serial already in the set leaves the box unchecked.
         checkBox.setChecked(selectedSkus.contains(promotionSn) ^ true);
      } else {
         ViewUtils.setGone(checkBox);
      }

   }
}
