/*
 * Runs the launch-screen ad: it shows an ad image with a skip label that counts down, then opens
 * the "/ui/main/ActivityMain" route. The image URL, deep link, ad location id and title come from
 * AdsViewParamsModel; initView loads the image, records the ad-open time and logs an exposure
 * event. The timer runs only while the fragment is resumed: onResume starts it from
 * remainingMillis and onPause or onDestroy cancels it, so a paused ad picks up where it stopped.
 * All four ways out (skip tap, image tap with a deep link, image load failure and timer end) go
 * through goToMain, which cancels the timer first.
 */
package com.dalnovel.point.ui.others.ads;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.dalnovel.base.base.fragment.FragmentAnalyticsBase;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.BasePresenter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.Logger;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ui.others.visitor.model.PushDeepLinkEventBean;

@Route(path = "/ui/others/ads/AdsOpenFragment")
public class AdsOpenFragment extends FragmentAnalyticsBase<AdsViewParamsModel, AdsPresenterApi, AdsView> implements AdsView {

    @BindView(R.id.btn_skip)
    TextView btnSkip;
    @BindView(R.id.iv_ads)
    ImageView ivAds;

    private CountDownTimer countDownTimer;
    private String deepLink;
    /**
     * Starts at 8 seconds and is overwritten on every tick, so a timer restarted after a pause
     * runs only for the time left. For example, paused with 5300 ms left, the next onResume counts
     * down 5300 ms, not 8000.
     */
    private long remainingMillis = 8000L;

    /**
     * Builds a new CountDownTimer that ticks each second and keeps it in countDownTimer so
     * cancelCountDown can stop it. It is called from onResume, so each resume starts a new timer.
     */
    private void startCountDown() {
        countDownTimer =
                new CountDownTimer(remainingMillis, 1000) {
                    @Override
                    @SuppressLint("StringFormatMatches")
                    public void onTick(long millisUntilFinished) {
                        // The label shows whole seconds by integer division, so 7999 ms left
                        // displays 7. The isActive and null checks skip the update if a tick lands
                        // after the view is torn down.
                        AdsOpenFragment.this.remainingMillis = millisUntilFinished;
                        if (AdsOpenFragment.this.isActive() && btnSkip != null) {
                            btnSkip.setText(
                                    String.format(
                                            getString(R.string.title_skip_seconds), millisUntilFinished / 1000));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The timer ran out with no tap, so the screen leaves for the main screen.
                        goToMain();
                    }
                }.start();
    }

    /**
     * Cancels the timer and drops it. A second call does nothing, since a null timer is skipped.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void goToMain() {
        // Cancels first so a pending tick or onFinish cannot start a second navigation after this
        // one.
        cancelCountDown();
        getNavi().showFragment("/ui/main/ActivityMain", null);
    }

    private void loadAdImage(String imageUrl) {
        // With no URL there is no load and no failure callback, so the screen stays until the
        // countdown or a tap moves on.
        if (TextUtils.isEmpty(imageUrl)) return;
        ImageLoader.getInstance()
                .load(PriceFormatter.imageUrl(imageUrl))
                .context(getActivityCtx())
                .listener(
                        new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(
                                    GlideException e,
                                    Object model,
                                    Target<Drawable> target,
                                    boolean isFirstResource) {
                                Logger.d("GlideException" + e);
                                // A failed image would leave a blank ad, so the countdown is cut
                                // short and the main screen opens at once. Returning false lets
                                // Glide still apply its own failure handling to the target.
                                goToMain();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(
                                    Drawable resource,
                                    Object model,
                                    Target<Drawable> target,
                                    DataSource dataSource,
                                    boolean isFirstResource) {
                                // Returning false lets Glide set the drawable into ivAds as usual.
                                return false;
                            }
                        })
                .placeholder(R.drawable.img_default_photo)
                .into(ivAds);
    }

    @Override
    public AdsView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_ads;
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.ADS_OPEN;
    }

    @Override
    public BasePresenter<AdsViewParamsModel, AdsPresenterApi, AdsView> createPresenter() {
        return new AdsPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ViewUtils.setOnClick(this, btnSkip, ivAds);
        // Stores the moment this ad was opened in AppConfig; apply() commits the change.
        AppConfig.getInstance().setOpenAdsTime(System.currentTimeMillis()).apply();
        // This is the label before the first tick: 8000 ms / 1000 = "8".
        btnSkip.setText(getResources().getString(R.string.title_skip_seconds, String.valueOf(remainingMillis / 1000)));
        loadAdImage(getViewParams().getImageUrl());
        // Kept in a field so both click branches can use it without reading the params again.
        deepLink = getViewParams().getDeepLink();

        // Logs the exposure event with the ad location id and title, falling back to 0 and "" when
        // the params are missing.
        com.dalnovel.point.AnalyticsEvents.trackCpadExpose(
                "Launch",
                0,
                getViewParams() != null && getViewParams() instanceof AdsViewParamsModel ? getViewParams().getAdLocId() : 0,
                "APPOP",
                getViewParams() != null && getViewParams() instanceof AdsViewParamsModel ? getViewParams().getTitle() : "");
    }

    @Override
    public void onResume() {
        super.onResume();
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
        switch (v.getId()) {
            // On a skip tap the screen logs a "Skip" click and leaves. The deep link goes to
            // analytics but is not opened.
            case R.id.btn_skip:
                com.dalnovel.point.AnalyticsEvents.trackCpadClick(
                        "Launch",
                        0,
                        "Skip",
                        getViewParams() != null && getViewParams() instanceof AdsViewParamsModel ? getViewParams().getAdLocId() : 0,
                        "APPOP",
                        getViewParams() != null && getViewParams() instanceof AdsViewParamsModel ? getViewParams().getTitle() : "", deepLink);
                goToMain();
                break;
            case R.id.iv_ads:
                // With no deep link, taps on the image do nothing and the countdown keeps running.
                if (TextUtils.isEmpty(deepLink)) return;
                // Posts the deep link with 3 on the "key_live_deeplink_delay" channel for its
                // subscriber to open; this fragment itself only navigates to the main screen.
                LiveEventBus.get("key_live_deeplink_delay", PushDeepLinkEventBean.class)
                        .post(new PushDeepLinkEventBean(deepLink, 3));
                // Stops the timer right away; goToMain below cancels it again and clears the
                // reference.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                com.dalnovel.point.AnalyticsEvents.trackCpadClick(
                        "Launch",
                        0,
                        "Click",
                        getViewParams() != null && getViewParams() instanceof AdsViewParamsModel ? getViewParams().getAdLocId() : 0,
                        "APPOP",
                        getViewParams() != null && getViewParams() instanceof AdsViewParamsModel ? getViewParams().getTitle() : "", deepLink);
                goToMain();
                break;
            default:
                break;
        }
    }
}
