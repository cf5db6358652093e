// Stand-in (stubs): the call TaskApiCall.Builder.build() makes (its play-services-base class; the tree's builder
// names it).
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Runs the builder's executor on the client.
 */
final class OO000000000<A extends Api.AnyClient, ResultT> extends TaskApiCall<A, ResultT> {
    private final RemoteCall<A, TaskCompletionSource<ResultT>> executor;

    @SuppressWarnings("unchecked")
    OO000000000(TaskApiCall.Builder<A, ResultT> builder, Feature[] features, boolean autoResolve, int featureVersion) {
        super(features, autoResolve, featureVersion);
        executor = TaskApiCall.Builder.getExecutor(builder);
    }

    @Override
    protected void doExecute(A client, TaskCompletionSource<ResultT> taskSource) throws RemoteException {
        executor.execute(client, taskSource);
    }
}
