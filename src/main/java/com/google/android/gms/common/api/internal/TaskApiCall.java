/*
 * Describes one remote call that completes a TaskCompletionSource, along with optional required
 * features, an auto-resolve flag and a feature version. Builder collects these plus a RemoteCall
 * executor, and build() turns them into the concrete call; subclasses supply doExecute.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

public abstract class TaskApiCall<A extends com.google.android.gms.common.api.Api.AnyClient, ResultT> {
    private final boolean autoResolve;
    private final int featureVersion;
    private final Feature[] features;

    @Deprecated
    public TaskApiCall() {
        this.features = null;
        this.autoResolve = false;
        this.featureVersion = 0;
    }

    protected TaskApiCall(Feature[] features, boolean autoResolve, int featureVersion) {
        this.features = features;
        // Auto-resolve holds only when features is non-null: null features with autoResolve true
        // yields false, while an empty array keeps the flag.
        this.autoResolve = features != null && autoResolve;
        this.featureVersion = featureVersion;
    }

    public static <A extends com.google.android.gms.common.api.Api.AnyClient, ResultT> Builder<A, ResultT> builder() {
        return new Builder<>(null);
    }
    
    public static class Builder<A extends com.google.android.gms.common.api.Api.AnyClient, ResultT> {
        private Feature[] features;
        private RemoteCall<A, com.google.android.gms.tasks.TaskCompletionSource<ResultT>> executor;
        /**
         * Builder defaults are auto-resolve on, feature version 0 and no features.
         */
        private boolean autoResolve = true;
        private int featureVersion = 0;

        public TaskApiCall<A, ResultT> build() {
            // Throws IllegalStateException with this message if setExecutor was never called.
            com.google.android.gms.common.internal.Preconditions.checkState(this.executor != null, "execute parameter required");
            return new OO000000000(this, this.features, this.autoResolve, this.featureVersion);
        }

        Builder(OO00000000 unused) {
        }

        /**
         * Static accessor so code outside the builder can read the private executor.
         */
        static RemoteCall getExecutor(Builder builder) {
            return builder.executor;
        }

        public Builder<A, ResultT> setFeatures(Feature... features) {
            this.features = features;
            return this;
        }

        public Builder<A, ResultT> setAutoResolve(boolean autoResolve) {
            this.autoResolve = autoResolve;
            return this;
        }

        public Builder<A, ResultT> setExecutor(RemoteCall<A, com.google.android.gms.tasks.TaskCompletionSource<ResultT>> remoteCall) {
            this.executor = remoteCall;
            return this;
        }
    }

    public final Feature[] getFeatures() {
        return this.features;
    }

    public final int getFeatureVersion() {
        return this.featureVersion;
    }

    public boolean isAutoResolve() {
        return this.autoResolve;
    }

    /**
     * Subclasses run the call against the client and complete taskSource; a RemoteException
     * propagates to the caller.
     */
    protected abstract void doExecute(A client, com.google.android.gms.tasks.TaskCompletionSource<ResultT> taskSource) throws RemoteException;
}
