/*
 * Bottom sheet that asks for a one-to-five star rating and routes the user on by score. Tapping a
 * star image updates the rating and fills the stars. Submit needs a rating above zero: it sends
 * ratings 1 to 3 to FeedBackPresenter.submitStars and opens the app market for 4 or 5. When the
 * star call returns, onStarSubmitted opens FeedBackActivity with the returned id and the rating,
 * then dismisses this sheet. The contact link opens live chat, and the sheet is sized to its
 * content up to half the screen.
 */
package com.dalnovel.point.ui.account.feedback;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.AppSettingsHelper;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewCodes;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ui.account.feedback.bean.FeedBackIssueBean;
import com.dalnovel.point.ui.account.feedback.bean.FeedBackViewParamModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;
import java.util.Objects;
import com.dalnovel.point.R;

@Route(path = "/ui/account/feedback/ReviewDialogFragment", extras = 3)
public class ReviewDialogFragment extends BottomSheetFragmentDialogAnalyticsBase<FeedBackViewParamModel, FeedBackPresenterContract, FeedBackView> implements FeedBackView {

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.iv_feed_back_start_1)
    ImageView iv_feed_back_start_1;

    @BindView(R.id.iv_feed_back_start_2)
    ImageView iv_feed_back_start_2;

    @BindView(R.id.iv_feed_back_start_3)
    ImageView iv_feed_back_start_3;

    @BindView(R.id.iv_feed_back_start_4)
    ImageView iv_feed_back_start_4;

    @BindView(R.id.iv_feed_back_start_5)
    ImageView iv_feed_back_start_5;

    @BindView(R.id.tv_service)
    TextView tvCustomService;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Current star count, 0 until a star is tapped; read by submit and passed on to
     * FeedBackActivity.
     */
    private int rating;

    @Override
    public FeedBackView getSub() {
        return this;
    }

    @Override
    public void onStarSubmitted(Long recId) {
        // recId is null when the star call failed; the rating still reaches FeedBackActivity
        // through FeedBackViewParamModel.
        getNavi().showFragment("/ui/account/feedback/FeedBackActivity", new FeedBackViewParamModel(recId, rating));
        dismiss();
    }

    /**
     * This sheet does not load issues or submit text feedback, so these callbacks do nothing.
     */
    @Override
    public void showIssues(List<FeedBackIssueBean> list) {
    }

    @Override
    public void onFeedbackSubmitted(String message) {
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_review_dialog;
    }

    @Override
    public String getScreenName() {
        return "ActivityFeedBack";
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
    }

    @Override
    public BasePresenter<FeedBackViewParamModel, FeedBackPresenterContract, FeedBackView> createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.FEEDBACK_RATING;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Routes all five stars, submit, close and the service link to onViewClick.
        ViewUtils.setOnClick(this, iv_feed_back_start_1, iv_feed_back_start_2, iv_feed_back_start_3, iv_feed_back_start_4,
                iv_feed_back_start_5, tvSubmit, ivClose, tvCustomService);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_feed_back_start_1:
                // Tapping the already selected star returns early without redrawing; any other
                // star replaces the rating, so once set it cannot go back to 0.
                if (rating == 1) {
                    return;
                }
                setRating(1, true);
                break;
            case R.id.iv_feed_back_start_2:
                if (rating == 2) {
                    return;
                }
                setRating(2, true);
                break;
            case R.id.iv_feed_back_start_3:
                if (rating == 3) {
                    return;
                }
                setRating(3, true);
                break;
            case R.id.iv_feed_back_start_4:
                if (rating == 4) {
                    return;
                }
                setRating(4, true);
                break;
            case R.id.iv_feed_back_start_5:
                if (rating == 5) {
                    return;
                }
                setRating(5, true);
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_submit:
                submit();
                break;
            // Opens live chat and closes the sheet.
            case R.id.tv_service:
                getNavi().showFragment("/ui/account/livechat/LiveChatActivity", null);
                dismiss();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is created, so the full-screen style applies to it.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        // design_bottom_sheet is the Material container holding the sheet content; it is looked up
        // in onStart, after the dialog has been created.
        FrameLayout bottomSheet = (FrameLayout) Objects.requireNonNull(getDialog()).findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        // -1 is the library's automatic peek height; the sheet then opens fully expanded and is
        // capped at half the screen height, e.g. 1000 pixels on a 2000-pixel screen.
        behavior.setPeekHeight(-1);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setMaxHeight((int) (ScreenUtils.getScreenHeight() * 0.5));
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        // Styles the contact link and logs that the rating sheet was shown.
        setupCustomServiceLink();
        AnalyticsEvents.trackRateEvent("RateAlertViewExpose", null);
    }

    /**
     * Star n is filled when rating is above n-1, e.g. rating 3 fills stars 1 to 3 and shows frames
     * for 4 and 5.
     */
    private void setRating(int rating, boolean isClicked) {
        this.iv_feed_back_start_1.setImageResource(rating > 0 ? R.drawable.ic_comment_big : R.drawable.ic_comment_frame_big);
        this.iv_feed_back_start_2.setImageResource(rating > 1 ? R.drawable.ic_comment_big : R.drawable.ic_comment_frame_big);
        this.iv_feed_back_start_3.setImageResource(rating > 2 ? R.drawable.ic_comment_big : R.drawable.ic_comment_frame_big);
        this.iv_feed_back_start_4.setImageResource(rating > 3 ? R.drawable.ic_comment_big : R.drawable.ic_comment_frame_big);
        this.iv_feed_back_start_5.setImageResource(rating > 4 ? R.drawable.ic_comment_big : R.drawable.ic_comment_frame_big);
        this.rating = rating;
    }

    /**
     * Same span styling as in FeedBackActivity; a missing link substring makes setSpan throw and
     * the catch keeps the old text.
     */
    private void setupCustomServiceLink() {
        try {
            String title = getString(R.string.feedback_header);
            int indexOfClickable = title.indexOf(getString(R.string.feedback_contact_link));
            SpannableString ss = new SpannableString(title);
            ss.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.selected_red)),
                    indexOfClickable,
                    indexOfClickable + StringUtils.length(getString(R.string.feedback_contact_link)),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new UnderlineSpan(),
                    indexOfClickable,
                    indexOfClickable + StringUtils.length(getString(R.string.feedback_contact_link)),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ViewUtils.setText(tvCustomService, ss);
        } catch (Exception e) {

        }
    }


    private void submit() {
        // The click is logged with the current rating before validation, so a rating of 0 is
        // recorded too.
        AnalyticsEvents.trackRateEvent("RateAlertViewClick", rating);
        if (rating <= 0) {
            ToastUtils.showText(getString(R.string.rating_stars_required));
            return;
        }
        // Ratings 1 to 3 go to the server and the sheet stays open until onStarSubmitted; 4 or 5
        // skip the server call and dismiss right away.
        if (rating < 4) {
            getPre().getSub().submitStars(rating);
        } else {
            AppSettingsHelper.openAppMarket(getActivity());
            dismiss();
        }
    }
}
