/*
 * Wraps a Postcard from RouterEntry.build so callers can add a bundle and navigate in one chain.
 */
package com.dalnovel.point;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Starts a route from anywhere in the app, with the application as the context.
 */
public final class Router {
    private final Postcard postcard;

    private Router(Postcard postcard) {
        this.postcard = postcard;
    }

    public static Router build(String path) {
        return new Router(RouterEntry.build(path));
    }

    public Router withBundle(Bundle bundle) {
        postcard.with(bundle);
        return this;
    }

    public void navigate() {
        // -1 asks for no result; RouterEntry adds FLAG_ACTIVITY_NEW_TASK whenever the context is
        // not an Activity.
        RouterEntry.navigate(AppInfoHolder.getInstance(), postcard, -1);
    }
}
