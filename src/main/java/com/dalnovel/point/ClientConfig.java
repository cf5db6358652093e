/*
 * Holds request options with chainable setters that return the same instance, raises timeout and
 * batch size to fixed floors, and can produce a copy through clone.
 */
package com.dalnovel.point;

import com.sensorsdata.analytics.android.sdk.SALog;

/**
 * Client Config
 */
public final class ClientConfig extends BaseRequestOptions implements Cloneable {

    boolean defaultsApplied = true;


    private ClientConfig() {
    }

    public ClientConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Values below 5000 are raised: 2000 gives 5000, while 8000 stays 8000.
     */
    public ClientConfig setTimeoutMs(int timeoutMs) {
        this.timeoutMs = Math.max(5000, timeoutMs);
        return this;
    }

    /**
     * Batch size never goes below 10, so 3 becomes 10.
     */
    public ClientConfig setBatchSize(int batchSize) {
        this.batchSize = Math.max(10, batchSize);
        return this;
    }


    public ClientConfig setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        this.defaultsApplied = true;
        return this;
    }

    public ClientConfig setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
        return this;
    }


    /**
     * Makes a field-by-field shallow copy via Object.clone. If that throws, the error is logged
     * and this same instance is returned instead of a copy.
     */
    @Override
    protected ClientConfig clone() {
        ClientConfig requestOptions = this;
        try {
            requestOptions = (ClientConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            SALog.printStackTrace(e);
        }
        return requestOptions;
    }


}
