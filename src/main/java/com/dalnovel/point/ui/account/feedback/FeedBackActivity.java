/*
 * Screen where a user picks one feedback issue type, writes feedback and contact details, and
 * submits them. In bindData it shows a loading overlay and asks FeedBackPresenter for the issue
 * list. showIssues fills the RecyclerView adapter and adds a header plus a footer that holds the
 * two text fields. Tapping an issue keeps at most one item checked and sets whether submit is
 * enabled. Submitting packs the inputs, the tapped issue key, and the recId and rating from the
 * view params into FeedBackContentParams for the presenter, and success returns the user to home.
 */
package com.dalnovel.point.ui.account.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.FeedBackIssueAdapter;
import com.dalnovel.point.ViewCodes;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.data.account.params.FeedBackContentParams;
import com.dalnovel.point.ui.account.feedback.bean.FeedBackIssueBean;
import com.dalnovel.point.ui.account.feedback.bean.FeedBackViewParamModel;
import com.dalnovel.point.widget.utlis.ExceedInputFilter;

import java.util.List;
import com.dalnovel.point.R;

/**
 * 应用内的意见反馈
 */
@Route(path = "/ui/account/feedback/FeedBackActivity", extras = 2)
public class FeedBackActivity extends ActivityAnalyticsBase<FeedBackViewParamModel, FeedBackPresenterContract, FeedBackView> implements FeedBackView {

    @BindView(R.id.tv_service)
    TextView tvCustomService;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    @BindView(R.id.m_base_fl_title_left)
    FrameLayout mBack;

    @BindView(R.id.fl_progress_bar)
    FrameLayout mLoading;

    /**
     * Built in initAdapter; showIssues later adds the header and the input footer to it.
     */
    private FeedBackIssueAdapter issueAdapter;

    /**
     * Both live in the footer layout and stay null until addFeedbackInput runs after the first
     * non-empty issue list.
     */
    private EditText feedbackInput, contactInput;

    /**
     * Key of the last tapped issue, sent as the issue type id; 0 until an issue is tapped.
     */
    private int issueTypeId;

    /**
     * Character cap shared by the input filter and by the watcher that clears the over-limit mark.
     */
    private int maxFeedbackLength = 1000;

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Stars are submitted from ReviewDialogFragment, so this screen has nothing to do on this
     * callback.
     */
    @Override
    public void onStarSubmitted(Long id) {
    }

    @Override
    public void showIssues(List<FeedBackIssueBean> list) {
        issueAdapter.setList(list);
        // For an empty or null list the header and input footer are not added and the loading
        // overlay stays shown.
        if (ListUtils.isNotEmpty(list)) {
            addHeader();
            addFeedbackInput();
            ViewUtils.setGone(mLoading);
        }
    }

    @Override
    public void onFeedbackSubmitted(String message) {
        // Opens home first, then closes this screen, then shows the sent toast.
        NavigationHelper.openHome(getNavi());
        getNavi().finishActivity();
        ToastUtils.showText(getString(R.string.feedback_sent));
    }

    private void addHeader() {
        // Inflated with no parent because the adapter attaches it as a header row above the
        // issues.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_feedback_head, null, false);
        issueAdapter.addHeaderView(headView);
    }

    private void addFeedbackInput() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_feedback_input, null, false);
        feedbackInput = view.findViewById(R.id.et_feed_back_content);
        ExceedInputFilter exceedInputFilter = new ExceedInputFilter(maxFeedbackLength);
        // The filter calls back when an edit would go past maxFeedbackLength; the input's selected
        // state serves as the over-limit mark and is only set if not already on.
        exceedInputFilter.setListener(new ExceedInputFilter.OnTextExceedListener() {
            @Override
            public void onTextExceed() {
                if (feedbackInput != null && !feedbackInput.isSelected()) {
                    feedbackInput.setSelected(true);
                }
            }
        });
        feedbackInput.setFilters(new InputFilter[]{exceedInputFilter});
        contactInput = view.findViewById(R.id.et_person_through);
        // Added as a footer, so the inputs scroll below the issue rows.
        issueAdapter.addFooterView(view);
        feedbackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clears the over-limit mark once the text is shorter than the cap, e.g. deleting from
            // 1000 characters to 999 unselects the field.
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() < maxFeedbackLength && feedbackInput.isSelected()) {
                        feedbackInput.setSelected(false);
                    }
                }
            }
        });
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // The overlay stays until showIssues gets a non-empty list.
        ViewUtils.setVisible(mLoading);
        getPre().getSub().loadIssues();
    }

    @Override
    public BasePresenter<FeedBackViewParamModel, FeedBackPresenterContract, FeedBackView> createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.FEEDBACK;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        issueAdapter = new FeedBackIssueAdapter();
        rvContent.setAdapter(issueAdapter);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        issueAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Guards against positions outside the data list and non-issue entries before
                // casting.
                if (position < ListUtils.size(adapter.getData())) {
                    if (adapter.getData().get(position) != null && adapter.getData().get(position) instanceof FeedBackIssueBean) {
                        List<FeedBackIssueBean> data = (List<FeedBackIssueBean>) adapter.getData();
                        FeedBackIssueBean selectItem = (FeedBackIssueBean) adapter.getData().get(position);
                        // Items are matched by key: tapping the checked item unchecks it, tapping
                        // another checks it and unchecks the rest, so at most one is checked. E.g.
                        // keys 1, 2, 3 with 2 checked: tapping 2 leaves none checked, tapping 3
                        // leaves only 3 checked.
                        for (FeedBackIssueBean item : data) {
                            if (item.getKey() == selectItem.getKey()) {
                                item.setChecked(!item.isChecked());
                            } else {
                                item.setChecked(false);
                            }
                        }
                        // Passes the tapped position to the adapter after the checked flags have
                        // been updated.
                        issueAdapter.setCheckedIndex(position);
                        onIssueSelected(selectItem);
                    }
                }
            }
        });
    }

    private void onIssueSelected(FeedBackIssueBean selectItem) {
        // Submit is enabled only while the tapped item ends up checked; the key is stored either
        // way.
        tvSubmit.setEnabled(selectItem.isChecked());
        issueTypeId = selectItem.getKey();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Routes clicks on back, submit and the service link to onViewClick.
        ViewUtils.setOnClick(this, mBack, tvSubmit, tvCustomService);
        setupCustomServiceLink();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.m_base_fl_title_left:
                getNavi().finishActivity();
                break;
            case R.id.tv_submit:
                submitFeedback();
                break;
            case R.id.tv_service:
                // Opens the live chat route with no arguments; this screen stays open.
                getNavi().showFragment("/ui/account/livechat/LiveChatActivity", null);
                break;

        }
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        super.showTitle(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, getString(R.string.feedback_title));
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public FeedBackView getSub() {
        return this;
    }

    /**
     * Colors and underlines the contact-link substring inside the header text. If that substring
     * is not found, indexOf gives -1, setSpan throws, and the catch leaves the text view's
     * existing text in place.
     */
    private void setupCustomServiceLink() {
        try {
            String title = getString(R.string.feedback_header);
            int indexOfClickable = title.indexOf(getString(R.string.feedback_contact_link));
            SpannableString ss = new SpannableString(title);
            ss.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(this, R.color.selected_red)),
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

    /**
     * Contact and feedback stay unset on the params when an input's text is null; recId and rating
     * come from the route params passed in by ReviewDialogFragment.
     */
    private void submitFeedback() {
        FeedBackContentParams feedBackContentParams = new FeedBackContentParams();
        if (contactInput.getText() != null) {
            feedBackContentParams.setContact(contactInput.getText().toString());
        }
        if (feedbackInput.getText() != null) {
            feedBackContentParams.setFeedback(feedbackInput.getText().toString());
        }
        feedBackContentParams.setRecId(getViewParams().getRecId());
        feedBackContentParams.setRating(getViewParams().getRating());
        feedBackContentParams.setIssueTypeId(issueTypeId);
        getPre().getSub().submitFeedback(feedBackContentParams);
    }
}
