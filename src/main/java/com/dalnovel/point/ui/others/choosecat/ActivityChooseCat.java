/*
 * Runs a screen for picking a home category. It lists the categories from ChooseCatViewParams
 * whose preferenceStatus is 1, and once a choice is made it stores the category code and opens the
 * main screen. A tap saves the code as the user preference and submits it through the presenter.
 * The skip button or an expired ten-second countdown instead picks the first entry of the
 * unfiltered list, with no request. When the choose-cat A/B value is "a" there is no countdown and
 * the button shows plain skip text; otherwise the timer follows onResume and onPause, and
 * remainingMillis is kept between runs.
 */
package com.dalnovel.point.ui.others.choosecat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.AppConfig2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.other.entity.HomeCatBean;

import java.util.List;
import java.util.Objects;

@Route(path = "/ui/others/choosecat/ActivityChooseCat")
public class ActivityChooseCat extends ActivityAnalyticsBase<ChooseCatViewParams, ChooseCatPresenterApi, ChooseCatView> implements ChooseCatView {

    @BindView(R.id.btn_skip)
    TextView btnSkip;
    @BindView(R.id.base_pb_loading)
    ProgressBar mBasePbLoading;
    @BindView(R.id.rl_choose_category)
    RecyclerView rlChooseCategory;
    /**
     * Ten seconds at the start, updated on each tick so a restart after a pause resumes with the
     * time left.
     */
    private long remainingMillis = 10000L;
    private CountDownTimer countDownTimer;
    private ChooseCatAdapter adapter;

    private void startCountDown() {
        // Group "a": no countdown and no automatic redirect
        if (Objects.equals(AppConfig.getInstance().getChooseCatSkipAb(), "a")) {
            return;
        }
        // Ticks once a second; onFinish takes the same path as a skip tap.
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            @SuppressLint("StringFormatMatches")
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // Shows whole seconds by integer division, so 9400 ms left displays 9.
                if (isActive() && btnSkip != null) {
                    btnSkip.setText(String.format(getString(R.string.title_skip_seconds), millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                selectCategoryAndGoMain(-1, false);
            }
        }.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Sets the first label: group "a" shows plain skip text, and the others show 10000 / 1000 =
     * "10" from remainingMillis.
     */
    private void updateSkipText() {
        if (Objects.equals(AppConfig.getInstance().getChooseCatSkipAb(), "a")) {
            btnSkip.setText(getString(R.string.title_skip));
        } else {
            btnSkip.setText(getResources().getString(R.string.title_skip_seconds, String.valueOf(remainingMillis / 1000)));
        }
    }

    private void onCatItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        selectCategoryAndGoMain(position, true);
    }

    /**
     * A clickedPosition of -1 means no row was tapped. For example, with a list of A (status 0)
     * and B (status 1) only B is shown; a tap at position 0 stores and submits B's code, while
     * skip or timeout stores A's code with no request. Only taps set the user preference.
     */
    private void selectCategoryAndGoMain(int clickedPosition, boolean shouldSubmitApi) {
        // Hides the loading bar and stops the timer before navigating, so onFinish cannot run this
        // method a second time.
        ViewUtils.setGone(mBasePbLoading);
        stopCountDown();

        HomeCatBean selectedHomeCat;
        
        // The default comes from the unfiltered view params list, while taps index the filtered
        // adapter list. With an empty or missing list, no category is stored.
        if (clickedPosition == -1) {
            // Auto-selected via countdown or skip, default to first item
            List<HomeCatBean> listHomeCat = getViewParams().getListHomeCat();
            if (listHomeCat == null || listHomeCat.isEmpty()) {
                // Navigates without storing any category code.
                getNavi().showFragment("/ui/main/ActivityMain", null);
                return;
            }
            selectedHomeCat = (HomeCatBean) listHomeCat.get(0);
        } else {
            // Manually selected from RecyclerView
            selectedHomeCat = (HomeCatBean) adapter.getData().get(clickedPosition);
            // Reads the adapter's data, so the position indexes the filtered list.
            UserManager.getInstance().setUserPreference(selectedHomeCat.getHomeCatCode())
                    .apply();
        }

        // Store selected category code
        AppConfig2.getInstance().setHomeCatCode(selectedHomeCat.getHomeCatCode()).apply();

        // Only taps submit. The request is not awaited, because the next line navigates straight
        // away.
        if (shouldSubmitApi) {
            getPre().getSub().submitHomeCat(selectedHomeCat.getHomeCatCode());
        }
        
        getNavi().showFragment("/ui/main/ActivityMain", null);
    }

    /**
     * Cancels without clearing the field; cancelCountDown in onPause or onDestroy cancels again
     * and sets it to null.
     */
    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public BasePresenter<ChooseCatViewParams, ChooseCatPresenterApi, ChooseCatView> createPresenter() {
        return new ChooseCatPresenter(this);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.CHOOSE_CAT;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        adapter = new ChooseCatAdapter();
        rlChooseCategory.setLayoutManager(new LinearLayoutManager(this));
        rlChooseCategory.setAdapter(adapter);
        List<HomeCatBean> listHomeCat = getViewParams().getListHomeCat();
        // With a null or empty list the adapter stays empty, so the skip button, or the timer
        // outside group "a", is the only way on.
        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(listHomeCat) && listHomeCat.size() > 0) {
            // Keeps only the entries whose preferenceStatus is 1.
            adapter.setNewInstance(ListStream.of(listHomeCat).filter(catBean -> catBean.getPreferenceStatus() == 1).toList());
        }
        adapter.setOnItemClickListener((baseAdapter, view, position) -> onCatItemClick(baseAdapter, view, position));
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, btnSkip);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The loading bar is shown here and hidden only in selectCategoryAndGoMain.
        ViewUtils.setVisible(mBasePbLoading);
        updateSkipText();
        // Hides the status bar for this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume builds a new timer from remainingMillis; in group "a" startCountDown returns
        // early, so no timer is created.
        startCountDown();
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelCountDown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountDown();
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.btn_skip) {
            selectCategoryAndGoMain(-1, false);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_choose_cat;
    }

    @Override
    public String getScreenName() {
        return "ActivityChooseCat";
    }

    @Override
    public ChooseCatView getSub() {
        return this;
    }
}
