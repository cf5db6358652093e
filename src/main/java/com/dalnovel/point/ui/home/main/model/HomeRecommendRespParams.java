/*
 * Immutable pair that travels with a recommendation request: the Tangram LoadedCallback to
 * complete and the category code it belongs to, both set once in the constructor.
 */
package com.dalnovel.point.ui.home.main.model;

import com.tmall.wireless.tangram.support.async.AsyncPageLoader;

/**
 * What a recommendation page request carries to its reply: the Tangram page callback to finish and the home
 * category the page was asked for.
 */
public class HomeRecommendRespParams {
    /**
     * Kept so the page result can be reported to the loader that asked for it.
     */
    private final AsyncPageLoader.LoadedCallback callback;
    private final String homeCatCode;

    public HomeRecommendRespParams(AsyncPageLoader.LoadedCallback callback, String homeCatCode) {
        this.callback = callback;
        this.homeCatCode = homeCatCode;
    }

    public AsyncPageLoader.LoadedCallback getCallback() {
        return callback;
    }

    public String getHomeCatCode() {
        return homeCatCode;
    }
}
