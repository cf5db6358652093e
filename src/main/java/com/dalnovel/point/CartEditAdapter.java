/*
 * Shows cart items in one list with load-more support by registering three item providers and
 * choosing a view type for each item from its class.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.dalnovel.point.data.cart.entity.CartPopGoodsBean;
import com.dalnovel.point.ui.cart.main.model.NormalGoodsTitle;

import java.util.List;

public final class CartEditAdapter extends BaseProviderMultiAdapter<Object> implements LoadMoreModule {
    public static final Companion Companion = new Companion(null);

    public CartEditAdapter() {
        super();
        this.addItemProvider((BaseItemProvider)(new CartPopGoodsBinder()));
        this.addItemProvider((BaseItemProvider)(new CartGoodsAdapter()));
        this.addItemProvider((BaseItemProvider)(new NormalGoodsTitleProvider()));
    }

    @Override
    protected int getItemType(List<? extends Object> data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        Object item = data.get(position);
        // CartPopGoodsBean maps to 2, NormalGoodsTitle to 3 and any other object to 1, so an
        // unrecognized item falls into type 1.
        return item instanceof CartPopGoodsBean ? 2 : (item instanceof NormalGoodsTitle ? 3 : 1);
    }

    /**
     * Holds no members; it exists only as the static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
