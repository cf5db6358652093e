/*
 * Handles the step of a return request where the user gives each selected goods item a return
 * reason and, where needed, pictures. The goods are read from the host OrderReturnActivity's
 * refundable data when the adapter is set up and each time the fragment is shown again. Picking
 * pictures starts an upload per picture through the presenter, and each upload result comes back
 * through updatePictureStatus, which finds the matching entry by recId. Both the next button's
 * selected state and the submit click use isFormValid, and a successful submit finishes the
 * activity.
 */
package com.dalnovel.point.ui.account.order.refund.apply;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnovel.base.base.fragment.FragmentAnalyticsBase;
import com.dalnovel.base.base.fragment.bottomsheet.FragmentSheetDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.R;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ui.account.order.refund.apply.adapter.FillReturnReasonAdapter;
import com.dalnovel.point.ui.account.order.refund.apply.bean.OrderReturnViewParamModel;
import com.dalnovel.point.ui.account.order.refund.apply.bean.PictureDataBean;
import com.dalnovel.point.ui.account.order.refund.apply.bean.RefundableDataBean;
import com.dalnovel.point.ui.account.order.refund.apply.bean.RefundableGoodsBean;
import com.dalnovel.point.ui.account.order.refund.apply.bean.ReturnReasonOptionsBean;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.webview.stroll.util.WebParamUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import kotlin.collections.IndexedValue;
import com.dalnovel.point.widget.dialog.choice.model.SingleChoiceViewParams;
import com.dalnovel.point.widget.engine.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/account/order/refund/apply/FillReasonReturnGoodsFragment")
public class FillReasonReturnGoodsFragment extends FragmentAnalyticsBase<OrderReturnViewParamModel, OrderReturnPresenter, OrderReturnView> implements OrderReturnView {
    /**
     * Created in initAdapter and null before that, which is why refreshGoods and isFormValid check
     * it.
     */
    private FillReturnReasonAdapter goodsAdapter;

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    @BindView(R.id.tv_since_name)
    TextView tvReturnNum;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.tv_pickup_fees)
    TextView tvPickUpFee;

    /**
     * Taken from the activity's refundable data in refreshGoods and sent along with the submitted
     * goods.
     */
    private String orderSn;

    /**
     * Set to this fragment in initView and passed as the context for deep links opened from the
     * see-example action.
     */
    private MvpView pageContext;

    @Override
    public int getContentViewResId() {
        return R.layout.navi_fill_reason_return_goods;
    }

    @Override
    public BasePresenter<OrderReturnViewParamModel, OrderReturnPresenter, OrderReturnView> createPresenter() {
        return new OrderReturnPresenterImpl(this);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        goodsAdapter = new FillReturnReasonAdapter(requireActivity());
        goodsAdapter.setReloadPictureListener(new FillReturnReasonAdapter.PictureActionListener() {
            @Override
            public void onPictureClick(PictureDataBean picture, int goodsPosition, int picturePosition) {
                // Skips stale clicks whose goods index is past the end of the list or points at a
                // null item.
                if(goodsPosition < ListUtils.size(goodsAdapter.getData()) && goodsAdapter.getData().get(goodsPosition) != null){
                    RefundableGoodsBean goods = goodsAdapter.getData().get(goodsPosition);
                    pickReturnPicture(goods, picture, goodsPosition, picturePosition);
                }
            }
        });
        rvGoods.setAdapter(goodsAdapter);
        rvGoods.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Runs only after the adapter is attached, so the first goods list lands in a live
        // RecyclerView; onHiddenChanged repeats it later.
        refreshGoods();

        goodsAdapter.addChildClickViewIds(R.id.tv_text_reason, R.id.actionApplyPicture, R.id.tv_see_example);
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(position < ListUtils.size(adapter.getData()) && adapter.getData().get(position) != null){
                RefundableGoodsBean goods = (RefundableGoodsBean) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_text_reason:
                        showReasonSelector(goods, position);
                        break;
                    case R.id.actionApplyPicture:
                        // A null picture with picture position 0 puts the picker in add mode, so
                        // the limit becomes three minus the pictures already attached.
                        pickReturnPicture(goods, null, position, 0);
                        break;
                    case R.id.tv_see_example:
                        // Opens nothing until a reason with a non-empty example URL has been
                        // chosen for this item.
                        if(goods != null && goods.getReturnReasonOptionsBean() != null && StringUtils.isNotEmpty(goods.getReturnReasonOptionsBean().getExampleUrl())){
                            DeepLinkManager.getInstance().processDeepLink4AppInner(pageContext, goods.getReturnReasonOptionsBean().getExampleUrl());
                        }
                        break;
                    case R.id.iv_delete:
                        updateNextButton();
                        break;
                }
            }
        });
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        tvNext.setOnClickListener(v -> {
            // Validity is checked again at click time rather than trusting the button's selected
            // state; an incomplete form only shows a toast.
            if(isFormValid()){
                getPre().getSub().submitReturnRequest(goodsAdapter.getData(), orderSn);
            }else{
                ToastUtils.showText(getString(R.string.complete_fill_information));
            }
            // The click is tracked on both the submit and the toast branch.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvNext.setText(getString(R.string.s_push));
        pageContext = this;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the goods on becoming visible so the list again holds only the items currently
        // marked selected in the activity's data.
        if(!hidden){
            refreshGoods();
        }
    }

    private void refreshGoods(){
        if(goodsAdapter != null && getActivity() != null && getActivity() instanceof OrderReturnActivity){
            if((((OrderReturnActivity)getActivity()).getRefundableData()) != null && ((OrderReturnActivity)getActivity()).getRefundableData().getReturnApplicableItemList() != null){
                orderSn = ((OrderReturnActivity)getActivity()).getRefundableData().getOrderSn();
                // Keeps only goods whose isSelected is true and replaces the adapter's whole list
                // with them.
                goodsAdapter.setNewInstance(ListStream.of(((OrderReturnActivity)getActivity()).getRefundableData().getReturnApplicableItemList()).filter(RefundableGoodsBean::isSelected).toList());
                // The step number shown here comes from the activity, not from this fragment.
                tvReturnNum.setText(String.valueOf(((OrderReturnActivity)getActivity()).getCurrentStep()));
                showPickupFee(((OrderReturnActivity)getActivity()).getRefundableData());
            }
        }
    }

    private void updateNextButton(){
        tvNext.setSelected(isFormValid());
    }

    private void showPickupFee(RefundableDataBean refundableData){
        // Shows the fee only when pickup is supported and the fee is above zero; otherwise the
        // view's text and visibility stay untouched.
        if(refundableData.getPickupSupport() && refundableData.getPickupFee() > 0){
            String pickUpFeeStr = PriceFormatter.formatPrice(refundableData.getPickupFee(), PriceFormatter.getCurrencySymbol(refundableData.getPickupFeeCurrency())).toString();
            // The template is chosen by whether this is the user's first return, and the formatted
            // price is inserted into it.
            String pickUpFeeTxt = String.format(getString(refundableData.getIsFirstReturn() ? R.string.first_time_free_pick_up_fee : R.string.new_can_free_pick_up_fee), pickUpFeeStr);
            // The price is located in the final text so that only the price gets widened by 1.2;
            // if it is not found, no text is set but the view is still made visible.
            int spanStartIndex = pickUpFeeTxt.indexOf(pickUpFeeStr);
            if(spanStartIndex != -1){
                SpannableString pickUpFeeText = new SpannableString(pickUpFeeTxt);
                pickUpFeeText.setSpan(new ScaleXSpan(1.2f), spanStartIndex, spanStartIndex + StringUtils.length(pickUpFeeStr), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPickUpFee.setText(pickUpFeeText);
            }
            ViewUtils.setVisible(tvPickUpFee);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void pickReturnPicture(RefundableGoodsBean goods, PictureDataBean picture, int goodsPosition, int picturePosition){
        // 如果是单张图片重新选择逻辑，那么能选择的数量只有1张，否则能选的数量为 3- 当前图片数量
        int maxSelectNum = picture != null ? 1 : 3-ListUtils.size(goods.getReturnPicture());
        // Opens a gallery picker without camera tile or time axis, with Arabic UI text when the
        // layout is right-to-left and the system language otherwise. For example, with two
        // pictures already attached, an add-mode pick allows one more.
        PictureSelector.create(this)
                .openGallery(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .isDisplayTimeAxis(false)
                .isOriginalControl(false)
                .setMaxSelectNum(maxSelectNum)
                .setLanguage(LanguageManager.getInstance().isRtl() ? com.luck.picture.lib.language.LanguageConfig.AR : com.luck.picture.lib.language.LanguageConfig.SYSTEM_LANGUAGE)
                .isMaxSelectEnabledMask(true)
                .setDefaultAlbumName(getString(R.string.camera_roll))
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        if (call != null) {
                            // Copies the picked file into the app sandbox only on Android Q and
                            // later or HarmonyOS 2; on other systems the callback is never
                            // invoked.
                            if (WebParamUtil.Companion.isHarmonyOS2() || SdkVersionUtils.isQ()) {
                                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                            }
                        }
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            if(goods.getReturnPicture() == null){
                                goods.setReturnPicture(new ArrayList<>());
                            }
                            String filePath;
                            // Uses the same condition as the sandbox engine, so the path read here
                            // is the one that engine produced.
                            if (WebParamUtil.Companion.isHarmonyOS2() || SdkVersionUtils.isQ()) {
                                filePath = media.getSandboxPath();
                            } else {
                                filePath = media.getRealPath();
                            }
                            // The count is taken before this picture is added, so a picture at
                            // "/a.jpg" joining two others gets recId "/a.jpg2";
                            // updatePictureStatus later finds the entry by that id.
                            int currentSize = Math.max(ListUtils.size(goods.getReturnPicture()), 0);
                            PictureDataBean pictureItem = new PictureDataBean(filePath, goodsPosition);
                            // Status 1 means still uploading, so hasUploadedPicture keeps the form
                            // invalid until the upload result replaces this entry.
                            pictureItem.setUpLoadStatue(1);
                            pictureItem.setRecId(filePath+currentSize);
                            // Appends in add mode, and also when the slot to replace no longer
                            // exists; otherwise it overwrites the tapped slot and refreshes the
                            // button right away.
                            if(picture == null || picturePosition >= ListUtils.size(goods.getReturnPicture())){
                                goods.getReturnPicture().add(pictureItem);
                            }else{
                                goods.getReturnPicture().set(picturePosition, pictureItem);
                                updateNextButton();
                            }
                            // Starts one upload per picked file; the bean passed in is the one
                            // updatePictureStatus later matches by recId.
                            getPre().getSub().uploadPicture(filePath, pictureItem);
                        }
                        // The goods row is redrawn once, after all picked pictures have been
                        // stored.
                        goodsAdapter.notifyItemChanged(goodsPosition);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void showReasonSelector(RefundableGoodsBean returnApplicableItemBean, int position){
        SingleChoiceViewParams sccParam = new SingleChoiceViewParams();
        // Preselects the previously chosen reason by its stored position, or -1 when none has been
        // chosen yet.
        sccParam.setSelectPosition(returnApplicableItemBean.getReturnReasonOptionsBean() != null ? returnApplicableItemBean.getReturnReasonOptionsBean().getPosition():-1);
        // The labels follow the order of getReturnReasonOptions, so the position the dialog
        // returns indexes that list directly.
        sccParam.setChoiceList(ListStream.of(returnApplicableItemBean.getReturnReasonOptions()).map(ReturnReasonOptionsBean::getReason).toList());
        sccParam.setTitle(getString(R.string.please_choose_return_reason));
        // The choice dialog is opened by route, and the created fragment is handed to
        // showReasonDialog to show it for a result.
        getNavi().showSheetDialog("/widget/dialog/choice/SingleChoiceDialog", sccParam, fragment -> showReasonDialog(returnApplicableItemBean, position, fragment));
    }

    private void showReasonDialog(RefundableGoodsBean goods, int position, FragmentSheetDialogMvpBase singleChoiceDialog){
        singleChoiceDialog.showForResult(getChildFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int requestCode, int resultCode, Intent data) {
                if (data != null) {
                    // A missing extra falls back to position 0, which selects the first option.
                    int returnReason = data.getIntExtra("key_single_choice_position", 0);
                    if (returnReason < ListUtils.size(goods.getReturnReasonOptions()) && goods.getReturnReasonOptions().get(returnReason) != null) {
                        ReturnReasonOptionsBean reason = goods.getReturnReasonOptions().get(returnReason);
                        // The position is stored on the option so that showReasonSelector can
                        // preselect it the next time the dialog opens.
                        reason.setPosition(returnReason);
                        goods.setReturnReasonOptionsBean(reason);
                        goodsAdapter.notifyItemChanged(position);
                        updateNextButton();
                    }
                }
            }
        }, (short) 1027);
    }

    /**
     * Any item without a reason fails at once, and so does an item whose reason needs pictures but
     * has none finished uploading. For example, with two items where the second reason needs a
     * picture still at status 1, the result is false.
     */
    private boolean isFormValid(){
        // an empty goods list is never valid
        boolean valid = false;
        if(goodsAdapter != null){
            for (RefundableGoodsBean goods : goodsAdapter.getData()) {
                if(goods.getReturnReasonOptionsBean() != null){
                    if(goods.getReturnReasonOptionsBean().getNeedPic() && !hasUploadedPicture(goods.getReturnPicture())){
                        return false;
                    }
                    valid = true;
                }else{
                    return false;
                }
            }
        }
        return valid;
    }

    // true when at least one picture finished uploading (status 2) and none is still uploading (status 1)
    private boolean hasUploadedPicture(List<PictureDataBean> pictureList) {
        List<Integer> uploadStatusList = ListStream.of(pictureList).map(PictureDataBean::getUpLoadStatue).toList();
        return uploadStatusList.contains(2) && !uploadStatusList.contains(1);
    }

    /**
     * Left empty because this step reads its goods from the host activity rather than from
     * presenter data.
     */
    @Override
    public void showRefundableData(RefundableDataBean refundableData) {
    }

    @Override
    public void updatePictureStatus(PictureDataBean pictureData) {
        if(pictureData != null && goodsAdapter != null){
            // The sku position is the goods index given when the picture bean was created in
            // pickReturnPicture.
            if(pictureData.getSkuPosition() < ListUtils.size(goodsAdapter.getData()) && goodsAdapter.getData().get(pictureData.getSkuPosition()) != null){
                if(goodsAdapter.getData().get(pictureData.getSkuPosition()).getReturnPicture() != null){
                    List<PictureDataBean> pictureList = goodsAdapter.getData().get(pictureData.getSkuPosition()).getReturnPicture();
                    // Takes the first picture whose recId equals the result's recId, together with
                    // its index in the list.
                    IndexedValue oldPic = (IndexedValue) ListStream.of(pictureList).filterIndexed((i, v) -> v.getRecId().equals(pictureData.getRecId())).first();
                    // Replaces the matched entry in place; if no entry matches, the result is
                    // appended instead.
                    if(oldPic != null && oldPic.getIndex() < ListUtils.size(pictureList)){
                        goodsAdapter.getData().get(pictureData.getSkuPosition()).getReturnPicture().set(oldPic.getIndex(), pictureData);
                    }else{
                        goodsAdapter.getData().get(pictureData.getSkuPosition()).getReturnPicture().add(pictureData);
                    }
                    goodsAdapter.notifyItemChanged(pictureData.getSkuPosition());
                    // An upload result can change status 1 to another value, so validity is
                    // checked again here.
                    updateNextButton();
                }
            }
        }
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.showText(getString(R.string.s_apply_success));
        // The whole return flow closes after one successful submit.
        getNavi().finishActivity();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.FILL_REASON_RETURN_GOODS;
    }

    @Override
    public OrderReturnView getSub() {
        // The fragment itself is the view that the presenter talks back to.
        return this;
    }
}
