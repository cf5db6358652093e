/*
 * Shows the FAQ screen: a title bar, a four-column grid of ad tiles, and buttons to call, copy the
 * support email or open live chat. bindData asks FaqPresenter to load the ads, and the result
 * comes back through showFaqAds. That method refills the same items list the adapter received in
 * initAdapter, so the list object must never be replaced. Tapping a tile opens its page URL as an
 * in-app deep link, and the three buttons are handled by view id in onViewClick.
 */
package com.dalnovel.point.ui.account.faq;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.NotificationHelper;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.account.entity.CustomerServiceBean;
import com.dalnovel.point.ui.account.main.adapter.AdapterAccountMoreServiceImage;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity faq
 */
@Route(path = "/ui/account/faq/ActivityFAQ", extras = 2)
public class ActivityFAQ extends ActivityAnalyticsBase<ViewParamsModel, FaqPresenterApi, FaqView>
        implements FaqView {
    @BindView(R.id.tv_faq_mobile)
    TextView tv_faq_mobile;
    @BindView(R.id.iv_faq_tel)
    ImageView iv_faq_tel;
    @BindView(R.id.tv_faq_email)
    TextView tv_faq_email;
    @BindView(R.id.rtv_faq_email_copy)
    RoundTextView rtv_faq_email_copy;
    @BindView(R.id.rtv_faq_live_chat)
    RoundTextView rtv_faq_live_chat;
    @BindView(R.id.rv_faq_item)
    RecyclerView rv_faq_item;
    /**
     * The adapter holds this exact list, so it is only cleared and refilled, never reassigned.
     */
    private List<OnlinePayAdBean> items = new ArrayList<>();
    private AdapterAccountMoreServiceImage adapter;
    /**
     * Read by the call and copy buttons; while it is null, both return without doing anything.
     */
    private CustomerServiceBean customerService;

    @Override
    public void showFaqAds(final List<OnlinePayAdBean> ads) {
        // The old items are cleared even when the new list is null or empty, and the adapter is
        // told in either case, so the grid never keeps drawing stale rows.
        items.clear();
        if (ads != null) {
            if (ads.size() != 0) {
                items.addAll(ads);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void bindData(final Bundle savedState) {
        // Starts the ad request; the grid stays empty until the presenter calls showFaqAds.
        getPre().getSub().loadFaqAds();
    }

    @Override
    public void showTitle(final Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, getString(R.string.more_frequently_asked_questions));
        TitleBarHelper.initTitleBar(this);
    }

    @Override
    public void initAdapter(final Bundle savedState) {
        // Four tiles per row.
        rv_faq_item.setLayoutManager(new GridLayoutManager(getActivityCtx(), 4));
        adapter = new AdapterAccountMoreServiceImage(getActivityCtx(),
                items);
        rv_faq_item.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnDialogSingleItemClickListener() {
            @Override
            public void onItemClick(final View v, final int itemId) {
                // Ignores a position past the current list, for example itemId 5 when only 4 ads
                // are loaded, so a click that arrives after a refill with fewer ads cannot index
                // out of range.
                if (items.size() > itemId) {
                    // The tapped ad's page URL and display title go to the deep-link manager
                    // together with the presenter's view.
                    DeepLinkManager.getInstance().processDeepLink4AppInner(getPre().getView(), items.get(itemId)
                            .getPageUrl(), items.get(itemId).getDisplayTitle());
                }
            }
        });
    }

    @Override
    public void initListener(final Bundle savedState) {
        // Registers the three clickable views; their clicks arrive in onViewClick.
        ViewUtils.setOnClick(this, iv_faq_tel, rtv_faq_email_copy, rtv_faq_live_chat);
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel result) {
        super.onActivityResultInner(result);
    }

    @Override
    public void onViewClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_faq_tel:// iv_faq_tel
                if (this.customerService == null) {
                    return;
                }
                // The hotline is joined with an empty string so it can be passed as text to the
                // dialer helper.
                NotificationHelper.dialPhone(getActivityCtx(),
                        customerService.getHotLine() + "");
                break;
            case R.id.rtv_faq_email_copy:
                if (customerService == null) {
                    return;
                }
                // If the clipboard service is unavailable, nothing is copied and no message is
                // shown.
                ClipboardManager cm = (ClipboardManager) getActivityCtx().getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText("Copy_Email", customerService
                            .getHotEmail() + ""));
                    getPre().getView().getMsgBox().showMsg(getActivityCtx().getString(R.string
                            .copy_email_succeeded));
                }
                break;
            case R.id.rtv_faq_live_chat:
                // A switch value of 2 opens LiveChatActivity; any other value opens
                // ActivityCustomerService.
                if (AppConfig.getInstance().getLivechatSwitch() == 2) {
                    getNavi().showFragment("/ui/account/livechat/LiveChatActivity", null);
                } else
                {
                    getNavi().showFragment("/ui/account/customerservice/ActivityCustomerService", null);
                }
                break;
        }
    }


    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_faq;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter<ViewParamsModel, FaqPresenterApi, FaqView> createPresenter() {
        return new FaqPresenter(this);
    }

    @Override
    public FaqView getSub() {
        return this;
    }

    @Override
    public String getScreenName() {
        return "ActivityFAQ";
    }

    @Override
    public int getViewCode() {
        return ViewCodes.FAQ;
    }
}
