package com.dalnovel.point.ui.account.main;

import com.dalnovel.point.BiFunction;
import com.dalnovel.point.data.other.entity.ServerConfigBean;

import java.util.List;

// Hands the server config and list to the presenter and passes the config on unchanged.
public final class ResetCountryCombiner implements BiFunction<Object, Object, Object> {
    /**
     * Holds no state, so one shared instance serves every combine.
     */
    public static final ResetCountryCombiner instance = new ResetCountryCombiner();

    private ResetCountryCombiner() {
    }

    @Override
    public final Object apply(Object obj, Object other) throws Exception {
        ServerConfigBean bean = (ServerConfigBean) obj;
        // The second argument must be a List, or the cast throws ClassCastException. The presenter
        // call is made only for its effect.
        AccountPresenter.attachCurrencyList(bean, (List) other);
        // Returns the config itself, so the list is used only by the presenter call.
        return bean;
    }
}
