/*
 * Screen for editing the user's avatar, display name and gender, backed by UserInfoPresenterImpl.
 * initView fills the fields from UserManager. Picking an image sends its path to the presenter for
 * upload, and the presenter calls showAvatar with the uploaded URL, which is kept in avatarUrl.
 * The gender sheet sets gender to 1 or 2. Save shows a loading box and passes avatarUrl, the
 * edited name and gender to updateUser; onUpdateSuccess then stores the changes in UserManager,
 * posts key_user_info_changed and closes the screen.
 */
package com.dalnovel.point.ui.account.user;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.bottomsheet.FragmentSheetDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.params.UpdateUserParams;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.InputValidator;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ui.others.webview.stroll.util.WebParamUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.dialog.choice.model.SingleChoiceViewParams;
import com.dalnovel.point.widget.engine.GlideEngine;
import com.dalnovel.point.StatusBarUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Registered under this ARouter path so other screens can open it by path string.
 */
@Route(path = "/ui/account/user/ActivityUserInfo", extras = 1)
public class ActivityUserInfo extends ActivityAnalyticsBase<ViewParamsModel, UserInfoPresenter, UserInfoView> implements UserInfoView {
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.et_username)
    EditText etUserName;
    @BindView(R.id.iv_user_profile)
    ImageView ivUserProfile;
    @BindView(R.id.iv_edit_avatar)
    ImageView ivEditAvatar;
    @BindView(R.id.group_avatar)
    Group groupAvatar;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.cl_gender)
    ConstraintLayout clGender;

    /**
     * URL of a newly uploaded avatar; it stays null until showAvatar runs, so saving without
     * picking an image passes null to updateUser.
     */
    private String avatarUrl = null;
    /**
     * Gender code sent on save. The label shows female for 2 and male for any other value, and the
     * sheet only ever sets 1 or 2.
     */
    private int gender;
    /**
     * Labels shown in the gender sheet; rebuilt on each click so the result callback indexes the
     * same list that was displayed.
     */
    private List<String> genderOptions = new ArrayList<>();

    @Override
    public void initVariable(Bundle savedInstanceState) {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.cl_gender:
                genderOptions = Arrays.asList(getString(R.string.text_male), getString(R.string.text_female));
                // Preselects index 1 when gender is 2 and index 0 otherwise, so a stored gender of
                // 0 or 1 opens with the male label selected.
                SingleChoiceViewParams params = new SingleChoiceViewParams(getString(R.string.text_gender), genderOptions, gender == 2 ? 1 : 0);
                // showGenderDialog receives the created sheet and shows it for a result.
                getNavi().showSheetDialog("/widget/dialog/choice/SingleChoiceDialog", params, this::showGenderDialog);
                break;
            case R.id.iv_user_profile:
            case R.id.iv_edit_avatar:
                pickAvatar();
                break;
            case R.id.btn_save:
                // The loading box is hidden by the presenter's doFinally once the update request
                // ends, whether it succeeds or fails.
                getMsgBox().showLoading();
                // Sends the current avatarUrl, the raw text of the name field and the gender code
                // in one request.
                getPre().getSub().updateUser(avatarUrl, etUserName.getText().toString(), gender);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the choice sheet with request code 1027 and applies the picked position; a null result
     * leaves both gender and its label unchanged.
     */
    private void showGenderDialog(FragmentSheetDialogMvpBase child) {
        child.showForResult(getSupportFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int dialogViewCode, int resultCode, Intent data) {
                if (data != null) {
                    int selectedPosition = data.getIntExtra("key_single_choice_position", 0);
                    // Position 0 maps to gender 1 and position 1 to gender 2, so choosing the
                    // second label stores 2; a missing extra falls back to position 0.
                    gender = selectedPosition == 0 ? 1 : 2;
                    ViewUtils.setText(tvGender, genderOptions.get(selectedPosition));
                }
            }
        }, (short) 1027);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void pickAvatar() {
        PictureSelector.create(this)
                .openGallery(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .isDisplayTimeAxis(false)
                .isOriginalControl(false)
                .setMaxSelectNum(1)
                .setSelectionMode(1)
                .isDirectReturnSingle(true)
                .setLanguage(LanguageManager.getInstance().isRtl() ? com.luck.picture.lib.language.LanguageConfig.AR : com.luck.picture.lib.language.LanguageConfig.SYSTEM_LANGUAGE)
                .isMaxSelectEnabledMask(true)
                .setDefaultAlbumName(getString(R.string.text_default_album_name))
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        if (call != null) {
                            // The copy runs only under the same condition that onResult uses to
                            // read getSandboxPath, which keeps the two branches in step.
                            if (WebParamUtil.Companion.isHarmonyOS2() || SdkVersionUtils.isQ()) {
                                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                            }
                        }
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result uploads nothing; only the first item is read since the
                        // selector allows one.
                        if (ListUtils.isNotEmpty(result)) {
                            LocalMedia media = result.get(0);
                            String avatar;
                            if (WebParamUtil.Companion.isHarmonyOS2() || SdkVersionUtils.isQ()) {
                                avatar = media.getSandboxPath();
                            } else {
                                avatar = media.getRealPath();
                            }
                            getPre().getSub().uploadAvatar(avatar);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public int getViewCode() {
        return ViewCodes.USER_INFO;
    }

    @Override
    public String getScreenName() {
        // Reports the simple class name, ActivityUserInfo, as the analytics screen name.
        return this.getClass().getSimpleName();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Routes clicks on these four views to onViewClick; the name field also gets the
        // symbolFilter and controlCharFilter applied while typing.
        ViewUtils.setOnClick(this, btnSave, ivUserProfile, ivEditAvatar, clGender);
        etUserName.setFilters(new InputFilter[]{InputValidator.symbolFilter, InputValidator.controlCharFilter});
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.surface);
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, R.string.text_user_info);
        TitleBarHelper.initTitleBar(this);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Shows the stored avatar, falling back to the default head drawable while it loads or if
        // loading fails.
        ImageLoader.getInstance()
                .load(PriceFormatter.imageUrl(UserManager.getInstance().getUserAvatar()))
                .context(getActivityCtx())
                .centerCrop()
                .placeholder(R.drawable.mine_def_head)
                .error(R.drawable.mine_def_head)
                .into(ivUserProfile);
        etUserName.setText(StringUtils.isNotEmpty(UserManager.getInstance().getUserName()) ? UserManager.getInstance().getUserName() : UserManager.getInstance().getUserName());
        // Puts the cursor after the existing name.
        etUserName.setSelection(etUserName.length());
        // Seeds gender from UserManager so that saving without opening the sheet resends the
        // stored value.
        gender = UserManager.getInstance().getGender();
        if (UserManager.getInstance().getGender() == 2) {
            tvGender.setText(R.string.text_female);
        } else {
            tvGender.setText(R.string.text_male);
        }
        ViewUtils.setVisible(groupAvatar);
    }

    @Override
    public BasePresenter<ViewParamsModel, UserInfoPresenter, UserInfoView> createPresenter() {
        return new UserInfoPresenterImpl(this);
    }

    @Override
    public UserInfoView getSub() {
        // Returning this lets the presenter call showAvatar and onUpdateSuccess on this activity.
        return this;
    }

    @Override
    public void showAvatar(String url) {
        // Called by the presenter after a successful upload; the URL is kept for the next save and
        // shown straight away.
        avatarUrl = url;
        ImageLoader.getInstance()
                .load(PriceFormatter.imageUrl(avatarUrl))
                .context(getActivityCtx())
                .centerCrop()
                .placeholder(R.drawable.mine_def_head)
                .error(R.drawable.mine_def_head)
                .into(ivUserProfile);
    }

    @Override
    public void onUpdateSuccess(UpdateUserParams localParam) {
        if (localParam.getHeadImage() != null) {
            ImageLoader.getInstance()
                    .load(PriceFormatter.imageUrl(localParam.getHeadImage()))
                    .context(getActivityCtx())
                    .centerCrop()
                    .placeholder(R.drawable.mine_def_head)
                    .error(R.drawable.mine_def_head)
                    .into(ivUserProfile);
            UserManager.getInstance().setUserAvatar(localParam.getHeadImage());
        }
        if (localParam.getUserName() != null) {
            UserManager.getInstance().setUserName(localParam.getUserName());
        }
        if (localParam.getSex() != null) {
            UserManager.getInstance().setGender(localParam.getSex());
            try {
                JSONObject infoJson = new JSONObject();
                infoJson.put("gender", localParam.getSex());
                SensorsDataAPI.sharedInstance().profileSet(infoJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        UserManager.getInstance().apply();
        LiveEventBus.get("key_user_info_changed").post(null);
        onBackPressed();
    }
}
