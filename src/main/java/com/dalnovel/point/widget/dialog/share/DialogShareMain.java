/*
 * Shows a bottom-sheet share dialog with two rows of share targets and runs the share for
 * whichever target is tapped. initData fills the first row from the third-party list in the view
 * params, after dropping apps that are not installed, and fills the second row from the common
 * list (Messages, copy link). onViewClick maps a tapped slot to a list position, and the entry's
 * recId picks the share routine. For WhatsApp, Instagram and Messages, a logged-in user's share is
 * recorded in shareState and reported from onResume; Facebook and Messenger report from their SDK
 * callbacks. postShareDataSuccess then closes the dialog with result 1018.
 */
package com.dalnovel.point.widget.dialog.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.base.tracker.builder.UserBehaviorBean;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.BehaviorTracker;
import com.dalnovel.point.DensityUtils;
import com.facebook.share.widget.ShareDialog;
import com.dalnovel.point.ImageFileUtils;
import com.dalnovel.point.ImageLoader;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.share.widget.MessageDialog;
import com.dalnovel.point.NumberUtils;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.AppVersionUtil;
import com.dalnovel.point.data.share.ShareImageBean;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * title: 直接分享弹窗
 */
@Route(path = DialogShareMain.TARGET)
public class DialogShareMain extends FragmentDialogAnalyticsBase<ShareMainViewParams, ContractDialogShareMain.SubPresenter, ContractDialogShareMain.SubView> implements ContractDialogShareMain.SubView {

    public static final String TARGET = "/widget/dialog/share/DialogShareMain";

    /**
     * Container for the first row; it is hidden when the third-party list is empty.
     */
    @BindView(R.id.ll_share_dialog_one)
    LinearLayout ll_share_dialog_one;

    /**
     * Slots 1–4 of the first row show entries 0–3 of the filtered field list, in order.
     */
    @BindView(R.id.rl_share_dialog_1)
    RelativeLayout rl_share_dialog_1;
    @BindView(R.id.rl_share_dialog_2)
    RelativeLayout rl_share_dialog_2;
    @BindView(R.id.rl_share_dialog_3)
    RelativeLayout rl_share_dialog_3;
    @BindView(R.id.rl_share_dialog_4)
    RelativeLayout rl_share_dialog_4;

    @BindView(R.id.iv_share_dialog_1)
    ImageView iv_share_dialog_1;
    @BindView(R.id.iv_share_dialog_2)
    ImageView iv_share_dialog_2;
    @BindView(R.id.iv_share_dialog_3)
    ImageView iv_share_dialog_3;
    @BindView(R.id.iv_share_dialog_4)
    ImageView iv_share_dialog_4;

    @BindView(R.id.tv_share_dialog_1)
    TextView tv_share_dialog_1;
    @BindView(R.id.tv_share_dialog_2)
    TextView tv_share_dialog_2;
    @BindView(R.id.tv_share_dialog_3)
    TextView tv_share_dialog_3;
    @BindView(R.id.tv_share_dialog_4)
    TextView tv_share_dialog_4;

    /**
     * Container for the second row; it is hidden when the common list is empty.
     */
    @BindView(R.id.ll_share_dialog_two)
    LinearLayout ll_share_dialog_two;


    /**
     * Slots 5 and 6 show positions 0 and 1 of the common share list taken straight from the view
     * params.
     */
    @BindView(R.id.rl_share_dialog_5)
    RelativeLayout rl_share_dialog_5;
    @BindView(R.id.iv_share_dialog_5)
    ImageView iv_share_dialog_5;
    @BindView(R.id.tv_share_dialog_5)
    TextView tv_share_dialog_5;

    @BindView(R.id.rl_share_dialog_6)
    RelativeLayout rl_share_dialog_6;
    @BindView(R.id.iv_share_dialog_6)
    ImageView iv_share_dialog_6;
    @BindView(R.id.tv_share_dialog_6)
    TextView tv_share_dialog_6;

    @BindView(R.id.tv_share_dialog_cancel)
    TextView tv_share_dialog_cancel;

    /**
     * Optional activity title, shown only when the params carry a non-empty one.
     */
    @BindView(R.id.tv_dialog_share_head_title2)
    TextView tv_dialog_share_head_title2;

    //facebook分享回调
    private CallbackManager callbackManager;

    /**
     * Pending share code: 0 means none, 1 WhatsApp, 4 Instagram, 5 Messages. It is set only for
     * logged-in users after an external app is launched, and onResume posts it while it is
     * nonzero.
     */
    private int shareState = 0;

    /**
     * Filtered copy of the third-party list; its indexes line up with slots 1–4, and setShareState
     * reads it by position.
     */
    List<ShareImageBean> list = new ArrayList<>();


    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_share_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ShareMainViewParams viewParams = getViewParams();
        List<ShareImageBean> thirdShareList = viewParams.getThirdShareList();
        List<ShareImageBean> commonShareList = viewParams.getCommonShareList();
        // An empty activity title clears the text and hides the view, so the header takes no
        // space.
        if (StringUtils.isEmpty(getViewParams().getShareActivityTitle())) {
            tv_dialog_share_head_title2.setText("");
            tv_dialog_share_head_title2.setVisibility(View.GONE);
        } else {
            tv_dialog_share_head_title2.setText(getViewParams().getShareActivityTitle());
            tv_dialog_share_head_title2.setVisibility(View.VISIBLE);
        }
        // Row one is built before row two; each row handles its own null and empty cases.
        setShareDataOne(thirdShareList);
        setShareDataTwo(commonShareList);
    }

    /**
     * Sets a slot's label and icon by recId: 1 WhatsApp, 2 Facebook, 3 Twitter, 4 Instagram, 5
     * Messages, 6 copy link, 7 Messenger. Any other id leaves the text empty and passes resource
     * id 0.
     */
    private void setImageReson(TextView textView, ImageView imageView, int id) {
        String mText = "";
        int image = 0;
        switch (id) {
            case 1://whatsApp
                image = R.mipmap.ic_share_whatsapp;
                mText = "WhatsApp";
                break;
            case 2://facebook
                image = R.mipmap.ic_share_facebook;
                mText = "Facebook";
                break;
            case 3://twitter
                image = R.mipmap.ic_share_twitter;
                mText = "Twitter";
                break;
            case 4://instagram
                image = R.mipmap.ic_share_instagram;
                mText = "Instagram";
                break;
            case 5://Messages
                image = R.mipmap.ic_share_message;
                // Only Messages and copy link use localized strings; the app brand names are fixed
                // text.
                mText = getString(R.string.str_message);
                break;
            case 6://copy link
                image = R.mipmap.ic_share_copy_link;
                mText = getString(R.string.str_copy_link);
                break;
            case 7://facebook messenger
                image = R.mipmap.ic_share_fackbook_messenger;
                mText = "Messenger";
                break;
        }
        textView.setText(mText);
        imageView.setImageResource(image);

    }

    /**
     * A null list leaves the row as the layout declares it, while an empty list hides the whole
     * row.
     */
    private void setShareDataOne(List<ShareImageBean> list) {
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            ll_share_dialog_one.setVisibility(View.GONE);
            return;
        }
        // Installation is checked by package name for WhatsApp, Instagram and Messenger; Facebook
        // entries are kept without a check.
        boolean isWhatsApp = AppVersionUtil.isPackageInstalled(getContext(), "com.whatsapp");
        boolean isInstagram = AppVersionUtil.isPackageInstalled(getContext(), "com.instagram.android");
        boolean isMessenger = AppVersionUtil.isPackageInstalled(getContext(), "com.facebook.orca");

        // The field list starts as a full copy, and entries are removed from it while the loop
        // below reads the parameter list. Because of this, removals never shift the indexes being
        // iterated.
        this.list.addAll(list);


        // Example: recIds [1, 3, 2] with WhatsApp installed give a field list of [1, 2], so slots
        // 1 and 2 are shown and slots 3 and 4 are invisible.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getRecId() == 1 && !isWhatsApp) {
                this.list.remove(list.get(i));
            }
            if (list.get(i).getRecId() == 4 && !isInstagram) {
                this.list.remove(list.get(i));
            }
            // recId 3 is removed whether or not the app is installed, so Twitter never appears in
            // row one.
            if (list.get(i).getRecId() == 3) {
                this.list.remove(list.get(i));
            }
            if (list.get(i).getRecId() == 7 && !isMessenger) {
                this.list.remove(list.get(i));
            }
        }
        int size = this.list.size();
        // INVISIBLE rather than GONE keeps the unused slots' space, so the shown icons keep fixed
        // positions.
        rl_share_dialog_1.setVisibility(size >= 1 ? View.VISIBLE : View.INVISIBLE);
        rl_share_dialog_2.setVisibility(size >= 2 ? View.VISIBLE : View.INVISIBLE);
        rl_share_dialog_3.setVisibility(size >= 3 ? View.VISIBLE : View.INVISIBLE);
        rl_share_dialog_4.setVisibility(size >= 4 ? View.VISIBLE : View.INVISIBLE);

        // Each case fills slots 1 to size from the filtered list, in order.
        switch (size) {
            case 1:
                setImageReson(tv_share_dialog_1, iv_share_dialog_1, this.list.get(0).getRecId());
                break;

            case 2:
                setImageReson(tv_share_dialog_1, iv_share_dialog_1, this.list.get(0).getRecId());
                setImageReson(tv_share_dialog_2, iv_share_dialog_2, this.list.get(1).getRecId());
                break;

            case 3:
                setImageReson(tv_share_dialog_1, iv_share_dialog_1, this.list.get(0).getRecId());
                setImageReson(tv_share_dialog_2, iv_share_dialog_2, this.list.get(1).getRecId());
                setImageReson(tv_share_dialog_3, iv_share_dialog_3, this.list.get(2).getRecId());
                break;

            case 4:
                setImageReson(tv_share_dialog_1, iv_share_dialog_1, this.list.get(0).getRecId());
                setImageReson(tv_share_dialog_2, iv_share_dialog_2, this.list.get(1).getRecId());
                setImageReson(tv_share_dialog_3, iv_share_dialog_3, this.list.get(2).getRecId());
                setImageReson(tv_share_dialog_4, iv_share_dialog_4, this.list.get(3).getRecId());

                break;

        }

    }

    /**
     * The second row is not filtered by installed apps; a null list returns without change and an
     * empty list hides the row.
     */
    private void setShareDataTwo(List<ShareImageBean> list) {
        if (list == null) return;
        int size = list.size();
        if (size == 0) {
            ll_share_dialog_two.setVisibility(View.GONE);
            return;
        }

        // Slot 6 becomes invisible when only one common target exists, so slot 5 keeps its
        // position.
        rl_share_dialog_5.setVisibility(size >= 1 ? View.VISIBLE : View.INVISIBLE);
        rl_share_dialog_6.setVisibility(size >= 2 ? View.VISIBLE : View.INVISIBLE);
        switch (size) {
            case 1:
                setImageReson(tv_share_dialog_5, iv_share_dialog_5, list.get(0).getRecId());
                break;
            case 2:
                setImageReson(tv_share_dialog_5, iv_share_dialog_5, list.get(0).getRecId());
                setImageReson(tv_share_dialog_6, iv_share_dialog_6, list.get(1).getRecId());
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The window settings are applied on each start, after the dialog window exists.
        setDialogWindowOnStart();
    }

    // 弹窗置于底部、横向铺满，固定高度 320dp
    private void setDialogWindowOnStart() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        WindowManager.LayoutParams params = window.getAttributes();
        // A dim amount of 0.8 darkens the activity behind the sheet, and the bottom animation
        // style applies on show and hide.
        params.dimAmount = 0.8f;
        params.windowAnimations = R.style.AnimBottomDialog;
        window.setAttributes(params);
        // The 320dp height is converted to pixels for the current screen density.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getActivityCtx(), 320f));
        window.setBackgroundDrawableResource(R.color.white);
    }


    @Override
    public void initListener(Bundle savedInstanceState) {
        // All six slots and the cancel text route their taps to onViewClick.
        ViewUtils.setOnClick(this, rl_share_dialog_1, rl_share_dialog_2, rl_share_dialog_3, rl_share_dialog_4,
                rl_share_dialog_5, rl_share_dialog_6, tv_share_dialog_cancel);
    }

    @Override
    public ContractDialogShareMain.SubView getSub() {
        return this;
    }

    @Override
    protected void setDialogStyle() {
        // STYLE_NO_FRAME removes the default dialog frame so the BottomDialog style and the window
        // settings below control the look.
        setStyle(STYLE_NO_FRAME,
                R.style.BottomDialog);
    }

    /**
     * 策略:
     * Firstly to show the friendly dialog to ask user present the reason
     * Secondly to jump the system request permission dialog
     * 先显示友好界面告诉用户此权限的作用，再跳到系统授权界面询问用户是否给予此权限
     */
    private void setShareInstagram() {
        // Both storage permissions must already be granted. If so, the share image is loaded as a
        // bitmap, saved to a JPEG and sent to Instagram; otherwise the policy dialog is shown
        // first.
        if (EasyPermissions.hasPermissions(getActivityCtx(), new String[]{PermissionConfig.READ_EXTERNAL_STORAGE, PermissionConfig.WRITE_EXTERNAL_STORAGE})) {
            //已有权限，直接执行相应操作
            getPre().getView().getMsgBox().showLoading(true);
            ImageLoader.getInstance().load(PriceFormatter.imageUrl(getViewParams().getShareImg())).context(getContext())
                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            getPre().getView().getMsgBox().hideLoading();
                        }

                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            getPre().getView().getMsgBox().hideLoading();
                            if (bitmap != null) {
                                // The file name is the current time in milliseconds plus ".jpg",
                                // so each share writes a new file.
                                File file = ImageFileUtils.saveBitmap(bitmap, "image", System.currentTimeMillis() + ".jpg");
                                shareInstagramImage(file);
                            }
                        }
                    });

        } else {
            // 没有授予此权限，先显示定制的友好弹窗提示此权限作用，再向系统申请授权
            getNavi().showDialog("/widget/dialog/share/ShareDialogPolicy", null
                    , base -> base.showForResult(getChildFragmentManager(), new IDialogCallback() {
                        @Override
                        public void onDialogCallback(int requestCode, int resultCode, Intent data) {
                            // Only result code 2028 from the policy dialog leads to the system
                            // permission request, with request code 100; any other result ends the
                            // flow without asking. The policy dialog itself is opened with request
                            // code 1019.
                            if (resultCode == 2028) {
                                // 用户在说明弹窗中同意后，向系统申请权限
                                ActivityCompat.requestPermissions(getActivity(), new String[]{PermissionConfig.READ_EXTERNAL_STORAGE, PermissionConfig.WRITE_EXTERNAL_STORAGE}, 100);
                            }
                        }
                    }, (short) 1019));
        }

    }

    //图片分享到ins
    public void shareInstagramImage(File file) {
        // Sends the file to the Instagram package through ACTION_SEND. Any exception, such as no
        // activity being able to handle the intent, is caught and shown as a toast.
        try {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            Uri uri = null;
            if (file != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //自Android N 开始，不能使用file://Uri 进行data传递
                    //authority 必须与清单文件中 provider 标签的 android:authorities 完全一致
                    uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
            }
            // A null file sends the intent with no stream and no MIME type.
            if (file != null) {
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.setType("image/*");// 设置分享文件的MIME类型
            }
            //对目标应用临时授权该Uri所代表的文件 如果不进行授权分享面板中没有文件
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //指定特定的包名,如果手机上安装了多个分享应用，可以指定固定的包名，他会自动跳转到指定的这个应用
            share.setPackage("com.instagram.android");
            getContext().startActivity(share);
            // A logged-in user keeps the dialog open so onResume can report code 4 on return; a
            // guest's dialog is closed right away.
            if (UserManager.getInstance().isLoggedIn()) {//当登录时才记录分享行为;
                shareState = 4;
            } else {
                dismiss();
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "Install whatsapp first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 分享WhatsApp
     */
    private void setShareWhatsApp(ShareImageBean bean) {
        // An empty share link makes this a no-op, with no state change and no dismissal. The
        // caller still records the tracking event.
        if (TextUtils.isEmpty(getViewParams().getShareLink())) {
            return;
        }
        WhatsAppShareUtils whatsAppShareUtils = WhatsAppShareUtils.getInstance(getActivity());
        whatsAppShareUtils.shareWhatsApp(getViewParams().getShareLink());
        if (UserManager.getInstance().isLoggedIn()) {//当登录时才记录分享行为;
            shareState = 1;
        } else {
            dismiss();
        }
    }

    /**
     * 分享信息
     */
    private void setShareMessage(String text) {
        // "smsto:" with no number opens the SMS composer without a recipient, and sms_body fills
        // in the message text.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
        intent.putExtra("sms_body", text);
        getActivity().startActivity(intent);
        // As with the other external shares, a logged-in user gets code 5 for onResume to post,
        // and a guest's dialog is dismissed.
        if (UserManager.getInstance().isLoggedIn()) {//当登录时才记录分享行为;
            shareState = 5;
        } else {
            dismiss();
        }

    }

    /**
     * 分享 facebook
     */
    private void setShareFaceBook(ShareImageBean bean) {
        // Shares the link with the title as the quote. If the SDK reports it cannot show the
        // dialog, nothing happens and this dialog stays open.
        if (TextUtils.isEmpty(getViewParams().getShareLink())) {
            return;
        }
        ShareLinkContent.Builder shareLinkContentBuilder;
        shareLinkContentBuilder = new ShareLinkContent.Builder();
        shareLinkContentBuilder
                .setQuote(getViewParams().getTitle())
                .setContentUrl(Uri.parse(getViewParams().getShareLink()));
        ShareLinkContent shareLinkContent = shareLinkContentBuilder.build();
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            // A new CallbackManager replaces any earlier one, so onActivityResult4FB only feeds
            // the most recent share.
            callbackManager = CallbackManager.Factory.create();
            FacebookDialogBase shareDialog = new ShareDialog(getActivity());
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    // On success a logged-in user's share is posted as "2" straight away instead
                    // of through shareState; cancel and error both close the dialog.
                    if (UserManager.getInstance().isLoggedIn()) {//当登录时才记录分享行为;
                        getPre().getSub().postShareData("2");
                    } else {
                        dismiss();
                    }
                }

                @Override
                public void onCancel() {
                    dismiss();
                }

                @Override
                public void onError(FacebookException e) {
                    ToastUtils.showResource(R.string.share_failed);
                    dismiss();
                }
            });
            shareDialog.show(shareLinkContent);
        }

    }

    /**
     * Same flow as setShareFaceBook, but it opens a MessageDialog and also posts "2" on success.
     */
    private void setShareFaceBookMessenger(ShareImageBean bean) {
        if (TextUtils.isEmpty(getViewParams().getShareLink())) {
            return;
        }
        ShareLinkContent.Builder shareLinkContentBuilder;
        shareLinkContentBuilder = new ShareLinkContent.Builder();
        shareLinkContentBuilder
                .setQuote(getViewParams().getTitle())
                .setContentUrl(Uri.parse(getViewParams().getShareLink()));
        ShareLinkContent shareLinkContent = shareLinkContentBuilder.build();
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            callbackManager = CallbackManager.Factory.create();
            FacebookDialogBase shareDialog = new MessageDialog(getActivity());
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    if (UserManager.getInstance().isLoggedIn()) {//当登录时才记录分享行为;
                        getPre().getSub().postShareData("2");
                    } else {
                        dismiss();
                    }
                }

                @Override
                public void onCancel() {
                    dismiss();
                }

                @Override
                public void onError(FacebookException e) {
                    ToastUtils.showResource(R.string.share_failed);
                    dismiss();
                }
            });
            shareDialog.show(shareLinkContent);
        }

    }


    /**
     * Forwards an activity result to the latest CallbackManager so the SDK callbacks above can
     * fire. Before any Facebook or Messenger share it is null, and the result is dropped.
     */
    public void onActivityResult4FB(ActivityResultModel activityResultModel) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(activityResultModel.getRequestCode(), activityResultModel.getResultCode(), activityResultModel.getResultIntent());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return from an external app, a pending code is posted as a string; for example,
        // Instagram's 4 becomes "4".
        if (shareState != 0) {
            getPre().getSub().postShareData(shareState + "");
        }
    }

    @Override
    public BasePresenter<ShareMainViewParams, ContractDialogShareMain.SubPresenter, ContractDialogShareMain.SubView> createPresenter() {
        return new PresenterDialogShareMain(this);
    }

    @Override
    public void onViewClick(View v) {
        // Slots 1–4 pass positions 0–3 of the filtered field list, and slots 5–6 pass positions
        // 0–1 of the common list.
        switch (v.getId()) {
            case R.id.rl_share_dialog_1:
                setShareState(0);
                break;
            case R.id.rl_share_dialog_2:
                setShareState(1);
                break;
            case R.id.rl_share_dialog_3:
                setShareState(2);
                break;
            case R.id.rl_share_dialog_4:
                setShareState(3);
                break;
            case R.id.rl_share_dialog_5:
                setShareStateTwo(0);
                break;
            case R.id.rl_share_dialog_6:
                setShareStateTwo(1);
                break;
            case R.id.tv_share_dialog_cancel:
                dismiss();
                break;
        }

    }

    private void setShareState(int position) {
        // A position past the end does nothing; for example, slot 3 with a two-entry list returns
        // here.
        if (list == null || list.size() == 0 || list.size() <= position) {
            return;
        }
        ShareImageBean bean = list.get(position);
        switch (bean.getRecId()) {
            case 1:
                setShareWhatsApp(bean);
                trackShareEvent("WhatsApp");
                break;
            case 2:
                setShareFaceBook(bean);
                trackShareEvent("Facebook");
                break;
            // recId 3 does nothing here, and row one filters it out anyway.
            case 3:
                break;
            case 4:
                setShareInstagram();
                trackShareEvent("Instagram");
                break;
            case 7:
                setShareFaceBookMessenger(bean);
                trackShareEvent("Messenger");
                break;
        }
        // The copy code goes to the clipboard after every dispatch on this row, whatever the
        // recId, unless the code is empty.
        String copyCode = getViewParams().getShareCopy();
        if (StringUtils.isNotEmpty(copyCode)) {
            ClipboardManager cm = (ClipboardManager) getActivityCtx().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            if (cm != null) {
                cm.setPrimaryClip(ClipData.newPlainText("Copy_code", copyCode));
            }
        }
    }

    private void setShareStateTwo(int position) {
        // Reads the unfiltered common list from the params, the same list setShareDataTwo used to
        // fill slots 5 and 6.
        List<ShareImageBean> list = getViewParams().getCommonShareList();
        if (list == null || list.size() == 0 || list.size() <= position) {
            return;
        }
        ShareImageBean bean = list.get(position);
        switch (bean.getRecId()) {
            case 5:
                setShareMessage(getViewParams().getTitle() + "\n" + getViewParams().getShareLink());
                String copyCode = getViewParams().getShareCopy();
                if (StringUtils.isNotEmpty(copyCode)) {
                    ClipboardManager cm = (ClipboardManager) getActivityCtx().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm != null) {
                        cm.setPrimaryClip(ClipData.newPlainText("Copy_code", copyCode));
                    }
                }
                trackShareEvent("Messages");
                break;
            case 6:
                // Copy link writes the link to the clipboard and shows a confirmation only if the
                // clipboard service exists. The dialog is dismissed either way, and the tracking
                // event runs after that.
                ClipboardManager cm = (ClipboardManager) getActivityCtx().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText("Copy_link", getViewParams().getShareLink()));
                    getPre().getView().getMsgBox().showMsg(getActivityCtx().getString(R.string.str_copy_link_success));
                }
                // 复制链接后关闭弹窗
                dismiss();
                trackShareEvent("CopyLink");
                break;
        }
    }


    /***
     * 设置分享结果之后的业务
     */
    @Override
    public void postShareDataSuccess(String message) {
        // A null message does nothing and the dialog stays open. An empty message or the literal
        // "null" skips the toast but still closes the dialog with result 1018 and an empty intent.
        if (message == null) {
            return;
        }
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(message) && !"null".equalsIgnoreCase(message)) {
            ToastUtils.showText(message);
        }
        dismissForResult(1018, new Intent());
    }

    private void trackGoodsDetailShareBehavior(String methodName) {
        // The behavior event is keyed "share" with the view params' spm and carries the share id
        // as a string, scm, reqId and the share method as its event.
        BehaviorTracker.track(new UserBehaviorBean.Builder("share",
                getViewParams().getSpm())
                .setShareId(String.valueOf(getViewParams().getShareId()))
                .scm(getViewParams().getScm())
                .reqId(getViewParams().getReqId())
                .setEvent(methodName)
                .build()
        );
    }

    private void trackShareEventBySensor(String methodName) {
        // The Sensors "Share" event carries the method, share id and share type as current_page.
        // is_blindbox is 1 only when the share type equals "ActivityWebViewBlindBox", and 0
        // otherwise.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("share_method", methodName)
                    .put("share_id", getViewParams().getShareId())
                    .put("current_page", getViewParams().getShareType());
            if ("ActivityWebViewBlindBox".equals(getViewParams().getShareType())) {
                jsonObject.put("is_blindbox", 1);
            } else {
                jsonObject.put("is_blindbox", 0);
            }
            // Any exception while building or sending the event is swallowed, so tracking never
            // interrupts a share.
            SensorsDataAPI.sharedInstance().track("Share", jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * Every tracked share sends the Sensors event; only the "ActivityGoodsDetails" share type also
     * sends the behavior tracker event.
     */
    private void trackShareEvent(String methodName) {
        trackShareEventBySensor(methodName);
        if ("ActivityGoodsDetails".equals(getViewParams().getShareType())) {
            trackGoodsDetailShareBehavior(methodName);
        }
    }

    @Override
    public String getScreenName() {
        // The screen name is the simple class name, "DialogShareMain".
        return this.getClass().getSimpleName();
    }

}
