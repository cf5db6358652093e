package com.dalnovel.point.ui.others.loading;

import com.dalnovel.point.BiFunction;
import com.dalnovel.point.data.other.entity.ServerConfigBean;

import java.util.List;

/**
 * Stateless combiner, shared through INSTANCE, that folds the currency list into a server config result
 * and hands back the same config object.
 */
public final class ServerConfigAdsMerger implements BiFunction {
    public static final ServerConfigAdsMerger INSTANCE = new ServerConfigAdsMerger();

    private ServerConfigAdsMerger() {
    }

    @Override
    public final Object apply(Object o1, Object o2) throws Exception {
        // Unchecked casts: o1 must be a ServerConfigBean and o2 a List, or a ClassCastException is
        // thrown.
        ServerConfigBean serverConfigResponse = (ServerConfigBean) o1;
        serverConfigResponse.setCurrencyList((List) o2);
        return serverConfigResponse;
    }
}
