/*
 * Two-argument function that casts the first argument to ServerConfigBean, stores the second as
 * its currency list, and returns that same bean. One stateless instance is shared as INSTANCE.
 */
package com.dalnovel.point.ui.account.login;

import com.dalnovel.point.BiFunction;
import com.dalnovel.point.data.other.entity.ServerConfigBean;

import java.util.List;

public final class ResetCountryFunction implements BiFunction<Object, Object, Object> {
    public static final ResetCountryFunction INSTANCE = new ResetCountryFunction();

    private ResetCountryFunction() {
    }

    @Override
    public final Object apply(Object i, Object j) throws Exception {
        ServerConfigBean bean = (ServerConfigBean) i;
        bean.setCurrencyList((List) j);
        return bean;
    }
}
