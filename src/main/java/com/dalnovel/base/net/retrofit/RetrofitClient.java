/*
 * A static forwarder only: the private constructor blocks instances, and every call returns the
 * same OkHttpManager singleton.
 */
package com.dalnovel.base.net.retrofit;

/**
 * Entry name some screens use for the app's one HTTP client; it is OkHttpManager.
 */
public final class RetrofitClient {
    private RetrofitClient() {
    }

    public static OkHttpManager getInstance() {
        return OkHttpManager.getInstance();
    }
}
