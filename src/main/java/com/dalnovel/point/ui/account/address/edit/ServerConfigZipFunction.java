/*
 * Zip combiner for AddressEditPresenter.resetCountry: it casts the first value to the server
 * config and the second to the currency list, then calls attachCurrencyList.
 */
package com.dalnovel.point.ui.account.address.edit;

import com.dalnovel.point.BiFunction;
import com.dalnovel.point.data.other.entity.CurrencyBean;
import com.dalnovel.point.data.other.entity.ServerConfigBean;

import java.util.List;

// Combines the server config with the fetched currency list
public final class ServerConfigZipFunction implements BiFunction {
    public static final ServerConfigZipFunction INSTANCE = new ServerConfigZipFunction();

    private ServerConfigZipFunction() {
    }

    @Override
    public final Object apply(Object t1, Object t2) throws Exception {
        // The argument order follows the order of the zipped sources, so swapping those sources in
        // resetCountry would break these casts.
        ServerConfigBean config = (ServerConfigBean) t1;
        List<CurrencyBean> currencyList = (List<CurrencyBean>) t2;
        return AddressEditPresenter.attachCurrencyList(config, currencyList);
    }
}
