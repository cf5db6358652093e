/*
 * Drives the sign-in screen: each public method sends one request through a service interface from
 * OkHttpManager, binds it to the view with RxTransformers.bindLifecycle, and hands the response
 * data to the SignInView obtained from getView().getSub(). On failure, most methods still call the
 * view, passing null. Some requests show a loading dialog first and hide it in doFinally.
 * Successful coupon exchanges trigger loadCoupons and loadIntegralAmount. The only mutable state
 * is the recommended-goods page counter, which is read and written only by loadRecommendGoods.
 */
package com.dalnovel.point.ui.account.sign;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.AccountService;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.GoodsService;
import com.dalnovel.point.OthersService;
import com.dalnovel.point.RequestBodyUtils;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.data.account.entity.IntegralAmountData;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.params.GetRecommendListParams;
import com.dalnovel.point.data.home.entity.HomeCouponBean;
import com.dalnovel.point.data.other.params.ShareDataParam;
import com.dalnovel.point.ui.account.sign.bean.ExchangeCouponParam;
import com.dalnovel.point.ui.account.sign.bean.LuckyConfigParams;
import com.dalnovel.point.ui.account.sign.bean.PrizeBean;
import com.dalnovel.point.ui.account.sign.bean.RemindMeParam;
import com.dalnovel.point.ui.account.sign.bean.SignDoTaskCoinBean;
import com.dalnovel.point.ui.account.sign.bean.SignLuckyConfigBean;
import com.dalnovel.point.ui.account.sign.bean.SignLuckyFlipperBean;
import com.dalnovel.point.ui.account.sign.model.PrizeClickParams;
import com.dalnovel.point.ui.account.sign.model.SignInViewParamModel;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayRequestParams;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * 签到
 */
public final class SignInPresenter extends BasePresenter2<SignInViewParamModel, SignInPresenterContract, SignInView> implements SignInPresenterContract {
    /**
     * Built eagerly in the constructor, unlike the two lazy services below; only
     * loadRecommendGoods uses it.
     */
    private GoodsService goodsService;
    /**
     * Page of the latest recommended-goods request. Refresh resets it to 1, load-more increases
     * it, and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * kotlin's lazy without a mode argument is synchronized, so even concurrent first calls create
     * one service, and none is created if the screen never asks for it.
     */
    private final Lazy accountServiceDelegate = LazyKt.lazy(AccountServiceProvider.INSTANCE);
    private final Lazy othersServiceDelegate = LazyKt.lazy(OthersServiceProvider.INSTANCE);

    /**
     * 帐户服务
     *
     * @return {@link AccountService}
     */
    private AccountService getMAccountService() {
        // The first call runs AccountServiceProvider.invoke; later calls return the cached
        // instance.
        Object value = this.accountServiceDelegate.getValue();
        return (AccountService) value;
    }

    /**
     * 其它服务
     *
     * @return {@link OthersService}
     */
    private OthersService getMOthersService() {
        // Same pattern as getMAccountService, backed by OthersServiceProvider.
        Object value = this.othersServiceDelegate.getValue();
        return (OthersService) value;
    }

    public SignInPresenter(MvpView<SignInViewParamModel, SignInPresenterContract, SignInView> baseView) {
        super(baseView);
        Object createService = OkHttpManager.getInstance().createService(GoodsService.class);
        this.goodsService = (GoodsService) createService;
    }

    @Override
    public SignInPresenterContract getSub() {
        // The presenter implements its own contract, so the sub-presenter is the presenter itself.
        return this;
    }

    /**
     * 单击奖品
     *
     * @param list 单子
     */
    @Override
    public void clickPrize(List<PrizeBean> list, final boolean showResult) {
        // Shown before the request is built; the doFinally below hides it whatever the outcome.
        getView().getMsgBox().showLoading();
        List<Long> prizeIds = new ArrayList<>();
        // Counts every position in the list, null entries included, so the cap below is by
        // position.
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            PrizeBean prizeBean = (PrizeBean) obj;
            // Only positions 0 to 7 are read, and nulls there are dropped; for ten prizes with
            // index 2 null, the ids from indices 0, 1 and 3 to 7 are sent, seven in all.
            if (i < 8 && prizeBean != null) {
                prizeIds.add(Long.valueOf(prizeBean.getPrizeId()));
            }
            i = i2;
        }
        AccountService accountService = getMAccountService();
        PrizeClickParams prizeClickParams = new PrizeClickParams();
        prizeClickParams.setPrizeIds(prizeIds);
        Unit unit = Unit.INSTANCE;
        // RxJava runs doFinally after onSucceed or onError and also on disposal, so the dialog is
        // hidden on every path.
        accountService.drawLotteryPrize(RequestBodyUtils.toBody(prizeClickParams)).compose(RxTransformers.bindLifecycle(getView())).doFinally(() -> SignInPresenter.hideLoadingAfterPrizes(this)).subscribe(new BaseObserver<NetResponseWithData<PrizeBean>>() {
            @Override
            protected void onSucceed(NetResponseWithData<PrizeBean> netResponseWithData) {
                // A null response becomes a null prize; showResult is passed through unchanged.
                SignInPresenter.this.getView().getSub().showPrizeResult(netResponseWithData == null ? null : netResponseWithData.getData(), showResult);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view gets one showPrizeResult call per request, with null meaning no prize
                // data.
                SignInPresenter.this.getView().getSub().showPrizeResult(null, showResult);
            }
        });
    }

    /**
     * 抽奖请求结束后隐藏加载框
     */
    private static void hideLoadingAfterPrizes(SignInPresenter signInPresenter) {
        signInPresenter.getView().getMsgBox().hideLoading();
    }

    /**
     * 加载广告数据
     *
     * @param adCode 广告代码
     */
    @Override
    public void loadAdData(String adCode) {
        // adCode is kept in the LocalParamObserver and read back with getLocalParam, so showAdData
        // learns which ad slot the list belongs to; only onSucceed is overridden here.
        getMOthersService().getAdByCode(RequestBodyUtils.toBody(new OnlinePayRequestParams(adCode))).compose(RxTransformers.bindLifecycle(getView())).subscribe(new LocalParamObserver<NetResponseWithData<List<OnlinePayAdBean>>, String>(adCode) {
            @Override
            protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> netResponseWithData) {
                SignInPresenter.this.getView().getSub().showAdData(netResponseWithData == null ? null : netResponseWithData.getData(), (String) getLocalParam());
            }
        });
    }

    /**
     * 提醒我
     *
     * @param isRemind 是提醒
     */
    @Override
    public void remindMe(final boolean isRemind) {
        // The server flag is 1 to turn the reminder on and 0 to turn it off.
        getMAccountService().remindMe(RequestBodyUtils.toBody(new RemindMeParam(isRemind ? 1 : 0))).compose(RxTransformers.bindLifecycle(getView())).subscribe(new BaseObserver<NetResponseWithData<Boolean>>() {
            @Override
            protected void onSucceed(NetResponseWithData<Boolean> netResponseWithData) {
                Boolean bool;
                // A null response or null data ends the callback without calling the view.
                if (netResponseWithData == null || (bool = netResponseWithData.getData()) == null) {
                    return;
                }
                SignInPresenter signInPresenter = SignInPresenter.this;
                boolean z = isRemind;
                // The view is told only when the server answers true, and it gets the requested
                // state rather than the server value; remindMe(false) answered with true calls
                // showRemindResult(false).
                if (bool.booleanValue()) {
                    signInPresenter.getView().getSub().showRemindResult(z);
                }
            }
        });
    }

    /**
     * 加载共享数据
     *
     * @param type    类型
     * @param shareId 共享id
     * @param workType 工作类型
     */
    @Override
    public void loadShareData(final int type, final String shareId, final int workType) {
        getView().getMsgBox().showLoading(false);
        ShareDataParam shareDataParam = new ShareDataParam();
        shareDataParam.setType(type);
        shareDataParam.setShareId(shareId);
        getView().getMsgBox().showLoading();
        getMOthersService().getShareInfo(RequestBodyUtils.toBody(shareDataParam)).compose(RxTransformers.bindLifecycle(getView())).doFinally(() -> SignInPresenter.hideLoadingAfterShare(this)).subscribe(new BaseObserver<NetResponseWithData<ShareMainViewParams>>() {
            @Override
            protected void onSucceed(NetResponseWithData<ShareMainViewParams> netResponse) {
                ShareMainViewParams data = netResponse.getData();
                // The returned share data is stamped with the request's id and type, once as text
                // and once as a number; type 2 sets shareType "2" and type 2.
                if (data != null) {
                    String str = shareId;
                    int i = type;
                    data.setShareId(str);
                    data.setShareType(String.valueOf(i));
                    data.setType(i);
                }
                // data may be null here; workType is forwarded so the view knows which share
                // action asked.
                SignInPresenter.this.getView().getSub().showShareData(data, workType);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request reaches the view as null share data, with the same workType.
                SignInPresenter.this.getView().getSub().showShareData(null, workType);
            }
        });
    }

    /**
     * 分享数据请求结束后隐藏加载框
     */
    private static void hideLoadingAfterShare(SignInPresenter signInPresenter) {
        signInPresenter.getView().getMsgBox().hideLoading();
    }

    /**
     * 加载幸运滚动信息
     */
    @Override
    public void loadLuckyFlippers() {
        // The request body is an empty RequestParams; the list needs no arguments.
        getMAccountService().queryLuckyList(RequestBodyUtils.toBody(new RequestParams())).compose(RxTransformers.bindLifecycle(getView())).subscribe(new BaseObserver<NetResponseWithData<List<SignLuckyFlipperBean>>>() {
            @Override
            protected void onSucceed(NetResponseWithData<List<SignLuckyFlipperBean>> netResponseWithData) {
                SignInPresenter.this.getView().getSub().showLuckyFlippers(netResponseWithData == null ? null : netResponseWithData.getData());
            }
        });
    }

    /**
     * 加载优惠券
     */
    @Override
    public void loadCoupons(final String couponKey, final int pageIndex) {
        // couponKey and pageIndex are not sent to the server; they only travel back to showCoupons
        // with the list.
        getMOthersService().getCouponList(RequestBodyUtils.toBody(new RequestParams())).compose(RxTransformers.bindLifecycle(getView())).subscribe(new BaseObserver<NetResponseWithData<List<HomeCouponBean>>>() {
            @Override
            protected void onSucceed(NetResponseWithData<List<HomeCouponBean>> netResponseWithData) {
                SignInPresenter.this.getView().getSub().showCoupons(netResponseWithData == null ? null : netResponseWithData.getData(), couponKey, pageIndex);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure still calls showCoupons, with a null list and the same key and page
                // index.
                SignInPresenter.this.getView().getSub().showCoupons(null, couponKey, pageIndex);
            }
        });
    }

    /**
     * 加载幸运配置
     *
     * @param isCheckIn 是登记入住
     * @param isShowDetailDialog 是否显示详情
     */
    @Override
    public void loadLuckyConfig(final boolean isCheckIn, final boolean isShowDetailDialog) {
        LuckyConfigParams luckyConfigParams = new LuckyConfigParams();
        luckyConfigParams.setCheckIn(isCheckIn);
        // The dialog is shown only for check-in; the doFinally hide runs on every call, even when
        // nothing was shown.
        if (isCheckIn) {
            getView().getMsgBox().showLoading();
        }
        getMAccountService().getLuckyConfig(RequestBodyUtils.toBody(luckyConfigParams)).compose(RxTransformers.bindLifecycle(getView())).doFinally(() -> SignInPresenter.hideLoadingAfterLuckyConfig(this)).subscribe(new BaseObserver<NetResponseWithData<SignLuckyConfigBean>>() {
            @Override
            protected void onSucceed(NetResponseWithData<SignLuckyConfigBean> netResponseWithData) {
                SignInPresenter.this.getView().getSub().showLuckyConfig(netResponseWithData == null ? null : netResponseWithData.getData(), isCheckIn, isShowDetailDialog);
            }

            @Override
            public void onError(Throwable e) {
                // This override does not call super.onError. Instead, the view gets a null config,
                // and a toast shows the error message only for check-in calls whose message is
                // non-empty.
                SignInPresenter.this.getView().getSub().showLuckyConfig(null, isCheckIn, isShowDetailDialog);
                if (isCheckIn && StringUtils.isNotEmpty(e.getMessage())) {
                    ToastUtils.showText(e.getMessage());
                }
            }
        });
    }

    /**
     * 幸运配置请求结束后隐藏加载框
     */
    private static void hideLoadingAfterLuckyConfig(SignInPresenter signInPresenter) {
        signInPresenter.getView().getMsgBox().hideLoading();
    }

    /**
     * 交换优惠券
     *
     * @param couponSn 优惠券号
     * @param pageIndex 它在页头栏
     * @param isLoggedIn 是否登录了
     */
    @Override
    public void exchangeCoupon(final String couponSn, final int pageIndex, final boolean isLoggedIn) {
        // Hidden by hideLoadingAfterCouponExchange in doFinally, after success, error or disposal.
        getView().getMsgBox().showLoading();
        getMOthersService().getCoupon(RequestBodyUtils.toBody(new ExchangeCouponParam(couponSn))).compose(RxTransformers.bindLifecycle(getView())).doFinally(() -> SignInPresenter.hideLoadingAfterCouponExchange(this)).subscribe(new BaseObserver<NetResponse>() {
            @Override
            protected void onSucceed(NetResponse netResponse) {
                // The server message is toasted for every response code, not only success.
                ToastUtils.showText(netResponse == null ? null : netResponse.getMessage());
                if (netResponse != null) {
                    String str = couponSn;
                    int i = pageIndex;
                    boolean z = isLoggedIn;
                    int code = netResponse.getCode();
                    // Only CODE_SUCCESS refreshes the coupon list for the same coupon and header
                    // position, reloads the coin total, and records the success event; other codes
                    // end after the toast.
                    if (code == NetResponse.CODE_SUCCESS) {
                        SignInPresenter.this.loadCoupons(str, i);
                        SignInPresenter.this.loadIntegralAmount(true);
                        // The event label depends on isLoggedIn: true gives "Success_AfterLogin",
                        // false gives "Success".
                        AnalyticsEvents.trackCheckInExchangeClick(z ? "Success_AfterLogin" : "Success", str);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failures are recorded with the matching "Fail" label and the coupon number.
                AnalyticsEvents.trackCheckInExchangeClick(isLoggedIn ? "Fail_AfterLogin" : "Fail", couponSn);
            }
        });
    }

    /**
     * 兑换优惠券请求结束后隐藏加载框
     */
    private static void hideLoadingAfterCouponExchange(SignInPresenter signInPresenter) {
        signInPresenter.getView().getMsgBox().hideLoading();
    }

    /**
     * 将加载积分金额
     */
    @Override
    public void loadIntegralAmount(final boolean isLoggedIn) {
        // The request is sent only when UserManager reports a login; the isLoggedIn argument is
        // just forwarded to showIntegralAmount, and nothing reaches the view otherwise.
        if (UserManager.getInstance().isLoggedIn()) {
            getMAccountService().getTotalCoin(RequestBodyUtils.toBody(new RequestParams())).compose(RxTransformers.bindLifecycle(getView())).subscribe(new BaseObserver<NetResponseWithData<IntegralAmountData>>() {
                @Override
                protected void onSucceed(NetResponseWithData<IntegralAmountData> netResponse) {
                    SignInPresenter.this.getView().getSub().showIntegralAmount(netResponse.getData(), isLoggedIn);
                }
            });
        }
    }

    /**
     * 推荐商品
     *
     * @param code 代码
     */
    @Override
    public void loadRecommendGoods(String code, final boolean isRefresh) {
        // The page is changed before the request is sent; a failed load-more moves it back, so
        // the next one asks for that page again.
        if (isRefresh) {
            this.page = 1;
        } else {
            this.page++;
        }
        // Captured so onError can tell whether the counter still holds this request's page.
        final int requestedPage = this.page;
        GoodsService service = this.goodsService;
        // Built from this.page, which equals requestedPage at this point, plus the spm value taken
        // from the view.
        GetRecommendListParams getRecommendListParams = new GetRecommendListParams(1, this.page, "HOMCAT0", SpmUtils.getSpm2(getView()));
        service.getYouMayLikeGoods(RequestBodyUtils.toBody(getRecommendListParams)).compose(RxTransformers.bindLifecycle(getView())).subscribe(new BaseObserver<NetResponseWithData<List<GoodsBean>>>() {
            @Override
            protected void onSucceed(NetResponseWithData<List<GoodsBean>> netResponseWithData) {
                // An empty result is passed to the view as null, the same value a failure sends.
                if (ListUtils.isNotEmpty(netResponseWithData.getData())) {
                    SignInPresenter.this.getView().getSub().showRecommendGoods(netResponseWithData.getData(), isRefresh);
                } else {
                    SignInPresenter.this.getView().getSub().showRecommendGoods(null, isRefresh);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Trace: page 3, load-more makes it 4; on failure page is still 4, so it drops
                // back to 3. A refresh in between leaves page at 1, which no longer matches, so
                // nothing changes. Page 1 itself is never decremented.
                if (requestedPage > 1 && SignInPresenter.this.page == requestedPage) {
                    SignInPresenter.this.page--;
                }
                SignInPresenter.this.getView().getSub().showRecommendGoods(null, isRefresh);
            }
        });
    }

    /**
     * 加载签到任务
     *
     * @param completeCount 完成计数
     * @param totalCount 总数
     */
    @Override
    public void loadSignTasks(final Integer completeCount, final Integer totalCount) {
        // completeCount and totalCount are not sent; they only travel back to showSignTasks with
        // the task list.
        getMAccountService().getMissionList(RequestBodyUtils.toBody(new RequestParams())).compose(RxTransformers.bindLifecycle(getView())).subscribe(new BaseObserver<NetResponseWithData<List<SignDoTaskCoinBean>>>() {
            @Override
            protected void onSucceed(NetResponseWithData<List<SignDoTaskCoinBean>> netResponseWithData) {
                SignInPresenter.this.getView().getSub().showSignTasks(netResponseWithData == null ? null : netResponseWithData.getData(), completeCount, totalCount);
            }
        });
    }
}
