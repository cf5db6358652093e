/*
 * Stores the currency list into the server config bean and returns that same bean, so the
 * country-change request in WalletPresenterImpl gets one combined result from its two responses.
 */
package com.dalnovel.point.ui.account.wallet;

import com.dalnovel.point.BiFunction;
import com.dalnovel.point.data.other.entity.CurrencyBean;
import com.dalnovel.point.data.other.entity.ServerConfigBean;

import java.util.List;

public final class ServerConfigCurrencyMergerTwo implements BiFunction<ServerConfigBean, List<CurrencyBean>, ServerConfigBean> {
    public static final ServerConfigCurrencyMergerTwo INSTANCE = new ServerConfigCurrencyMergerTwo();

    private ServerConfigCurrencyMergerTwo() {
    }

    @Override
    public final ServerConfigBean apply(ServerConfigBean t1, List<CurrencyBean> t2) throws Exception {
        // The bean passed in is changed and handed back, so the zipped result is the server config
        // object itself.
        t1.setCurrencyList(t2);
        return t1;
    }
}
