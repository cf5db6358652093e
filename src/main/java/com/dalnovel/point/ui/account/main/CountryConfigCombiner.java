package com.dalnovel.point.ui.account.main;

import com.dalnovel.point.BiFunction;
import com.dalnovel.point.data.other.entity.ServerConfigBean;

import java.util.List;

// Hands the server config and list to the presenter and passes the config on unchanged.
public final class CountryConfigCombiner implements BiFunction<Object, Object, Object> {
    /**
     * Holds no state, so one shared instance serves every combine.
     */
    public static final CountryConfigCombiner instance = new CountryConfigCombiner();

    private CountryConfigCombiner() {
    }

    @Override
    public final Object apply(Object obj, Object other) throws Exception {
        ServerConfigBean bean = (ServerConfigBean) obj;
        // The second argument must be a List, or the cast throws ClassCastException. Any exception
        // thrown here passes out through combine.
        AccountPresenter.applyCurrencyList(bean, (List) other);
        // Returns the config itself, so downstream sees the config rather than the list.
        return bean;
    }
}
