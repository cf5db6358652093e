/*
 * Shows a confirmation dialog over a FragmentDialogSku that asks whether to replace one gift with
 * another. It shows a message plus an old and a new product image, all taken from the view params'
 * string map. Callers open it through showDialog, which stores the sku dialog. The yes button then
 * calls submitAddToCart(true) on that dialog, no closes both dialogs, and the close icon closes
 * only this one. In onStart the window is styled as a full-width, bottom-animated sheet over a
 * dimmed backdrop.
 */
package com.dalnovel.point.ui.goods.sku.mutigift;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.data.goods.entity.SkuInfoResponse;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ui.goods.sku.FragmentDialogSku;
import com.dalnovel.point.ui.goods.sku.SkuDialogPresenter;
import com.dalnovel.point.ui.goods.sku.SkuView;
import com.dalnovel.point.ui.goods.sku.SkuPresenter;
import com.dalnovel.point.ui.goods.sku.model.SkuViewParams;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ImageViewTarget;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.Map;
import com.dalnovel.point.R;

/**
 * 替换赠品
 */
@Route(path = "/ui/goods/sku/mutigift/ReplaceGiftDialogFragment")
public class ReplaceGiftDialogFragment extends FragmentDialogAnalyticsBase<SkuViewParams, SkuPresenter, SkuView> implements SkuView {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_goods_old)
    ImageView ivGoodsOld;
    @BindView(R.id.iv_goods_new)
    ImageView ivGoodsNew;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    private SkuViewParams viewParams;
    private Map<String, String> paramsMap;
    /**
     * Set only by showDialog. If the dialog is shown another way this stays null, so yes does
     * nothing and no closes only this dialog.
     */
    private FragmentDialogSku skuDialog;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_replace_gift_dialog;
    }

    @Override
    public BasePresenter<SkuViewParams, SkuPresenter, SkuView> createPresenter() {
        // The presenter receives this fragment as its SkuView.
        return new SkuDialogPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ViewUtils.setOnClick(this, ivClose, tvNo, tvYes);
        // getParamsMap is called directly on this result, so getViewParams must return an object
        // here. The map itself may be null, in which case the tips text and images keep their
        // layout defaults.
        viewParams = getViewParams();
        paramsMap = viewParams.getParamsMap();
        if (paramsMap != null) {
            tvTips.setText(paramsMap.get("message"));
            // The keys are read exactly as odlImg and newImg. A missing or empty value leaves that
            // ImageView unchanged because loadGoodsImage returns early.
            loadGoodsImage(paramsMap.get("odlImg"), ivGoodsOld);
            loadGoodsImage(paramsMap.get("newImg"), ivGoodsNew);
        }
        // Right-to-left languages mirror the layout, so the arrow is rotated 180 degrees to match.
        if (LanguageManager.getInstance().isRtl()) {
            ivArrow.setRotation(180);
        }
    }

    private void loadGoodsImage(String imgUrl, ImageView imageView) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        // Appends a size suffix before PriceFormatter.imageUrl builds the final URL, so path abc
        // becomes imageUrl("abc_450x450.jpg"). The image is center-cropped with 8dp corners
        // converted to pixels, and the small placeholder shows both while loading and on error.
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(imgUrl + "_450x450.jpg"))
                .context(getActivityCtx())
                .centerCrop()
                .transform(new RoundedCornersTransformation(DensityUtils.dp2px(getActivityCtx(), 8.0f), 0))
                .into(new ImageViewTarget(imageView)
                        .placeholder(R.drawable.ic_image_placeholder_small)
                        .error(R.drawable.ic_image_placeholder_small));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart on every start, so the window styling is applied again each
        // time the dialog becomes visible.
        setDialogWindowOnStart();
    }

    private void setDialogWindowOnStart() {
        final Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A dim of 0.8 on the 0 to 1 scale darkens the content behind heavily. The transparent
        // background below removes the default dialog frame.
        layoutParams.dimAmount = 0.8f;
        layoutParams.windowAnimations = R.style.AnimBottomSheet;
        window.setAttributes(layoutParams);
        // Full screen width, with height wrapping the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.window_transparent);

    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_yes) {
            // Yes does not dismiss this dialog itself; it only asks the sku dialog to submit with
            // true.
            if (skuDialog != null) {
                skuDialog.submitAddToCart(true);
            }
        } else if (id == R.id.tv_no) {
            // No closes this dialog first and then the sku dialog beneath it, ending the whole
            // selection flow.
            dismiss();
            if (skuDialog != null) {
                skuDialog.dismiss();
            }
        }
    }

    /**
     * Stores the sku dialog before showing, so the click handlers can reach it.
     */
    public void showDialog(FragmentDialogSku skuDialog, FragmentManager fragmentManager) {
        this.skuDialog = skuDialog;
        show(fragmentManager);
    }

    /**
     * This SkuView callback and the ones below have empty bodies, so results the presenter reports
     * do not change this dialog.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public SkuView getSub() {
        // Returns this fragment itself as the view the base class works with.
        return this;
    }


    @Override
    public void showSkuInfo(SkuInfoResponse skuInfo) {

    }

    @Override
    public void showAddCartSuccess(String buyTimes, String stockType) {

    }

    @Override
    public void onCartUpdated() {

    }

    @Override
    public void showExchangeRate(double exchangeRate) {

    }
}
