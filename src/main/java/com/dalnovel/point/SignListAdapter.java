/*
 * Multi-type list adapter for the sign-in page. The constructor registers one item provider per
 * row kind and keeps the sign-in and lucky-draw providers in fields for the getters. getItemType
 * maps each data object's class to the view type that selects its provider. Load-more support
 * comes from the LoadMoreModule interface.
 */
package com.dalnovel.point;

import com.dalnovel.point.SignTaskCoinAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.home.entity.HomeCouponBean;
import com.dalnovel.point.ui.account.sign.bean.CommonTitleBean;
import com.dalnovel.point.ui.account.sign.bean.SignDoTaskCoinBean;
import com.dalnovel.point.ui.account.sign.dialog.listener.OnLuckyClickListener;
import com.dalnovel.point.ui.account.sign.model.LuckyDataBean;
import com.dalnovel.point.ui.account.sign.model.LuckyPrizeDataBean;
import com.dalnovel.point.ui.account.sign.model.SignDataBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 说明：签到主页adapter
 */
public final class SignListAdapter extends BaseProviderMultiAdapter<Object> implements LoadMoreModule {

    /**
     * Empty holder shaped like a Kotlin companion object; it has no members.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * 签到适配器
     */
    private SignDataAdapter signProvider;
    /**
     * 幸运抽奖
     */
    private LuckyProvider luckyProvider;

    /**
     * @param context      上下文
     * @param onLuckyClick 点击事件
     */
    public SignListAdapter(Context context, OnLuckyClickListener onLuckyClick) {
        super();
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(onLuckyClick, "onLucyClick");
        //signProvider初始化
        signProvider = new SignDataAdapter(context);
        //幸运抽奖
        luckyProvider = new LuckyProvider(context, onLuckyClick);
        //签到adapter
        addItemProvider((BaseItemProvider) signProvider);
        //幸运抽奖
        addItemProvider((BaseItemProvider) luckyProvider);
        // The coupon, task-coin, title and blank providers are registered but not kept, so only
        // the adapter holds them.
        addItemProvider((BaseItemProvider) new CouponAdapter3(context));
        addItemProvider((BaseItemProvider) new SignTaskCoinAdapter(context));
        addItemProvider((BaseItemProvider) new TitleProvider());
        addItemProvider((BaseItemProvider) new BlankItemProvider());
    }

    /**
     * Returns the same provider instance registered in the constructor.
     */
    public final SignDataAdapter getSignProvider() {
        return signProvider;
    }

    public final LuckyProvider getLuckyProvider() {
        return luckyProvider;
    }

    @Override
    protected int getItemType(List<? extends Object> data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        Object data2 = data.get(position);
        // Each class test is tried in order. For example, a LuckyPrizeDataBean gives 6, a
        // GoodsBean gives 5 and an Integer equal to 8 gives 8. Anything matching none of the
        // tests, a null entry included, gives 0.
        return data2 instanceof SignDataBean ? 1 : data2 instanceof LuckyDataBean ? 2 : data2 instanceof CommonTitleBean ? 3 : data2 instanceof SignDoTaskCoinBean ? 4 : data2 instanceof LuckyPrizeDataBean ? 6 : data2 instanceof GoodsBean ? 5 : data2 instanceof HomeCouponBean ? 7 : Intrinsics.areEqual(data2, 8) ? 8 : 0;
    }

    /**
     * 模拟伴生类
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument only routes construction to the private constructor for the static
         * Companion field.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /** A section title row (type 3: the tasks, the coupons). */
    private static final class TitleProvider extends BaseItemProvider<CommonTitleBean> {
        /**
         * Returns 3, the type getItemType assigns to CommonTitleBean rows.
         */
        @Override
        public int getItemViewType() {
            return 3;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sign_title;
        }

        @Override
        public void convert(BaseViewHolder helper, CommonTitleBean item) {
            // Only the title text is bound; the rest of the layout keeps its defaults.
            helper.setText(R.id.tv_title, item.getTitle());
        }
    }
}
