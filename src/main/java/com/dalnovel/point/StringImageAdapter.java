/*
 * Shows each string item as an image: the string passes through PriceFormatter.imageUrl and is
 * loaded into the row's icon view with 8dp rounded corners, with a small default icon as
 * placeholder and error image.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.BaseQuickAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class StringImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  public StringImageAdapter() {
    super(R.layout.list_order_transform_item, null);
  }

  @Override
  protected void convert(BaseViewHolder holder, String item) {
    ImageLoader.getInstance().load(PriceFormatter.imageUrl(item)).context(getContext())
            .transform(new RoundedCornersTransformation(com.blankj.utilcode.util.SizeUtils.dp2px(8.0F), 0))
            .into(new ImageViewTarget(holder.getView(R.id.iv_order_list_icon))
            .placeholder(R.drawable.editor_icon_default_small)
            .error(R.drawable.editor_icon_default_small));
  }
}
