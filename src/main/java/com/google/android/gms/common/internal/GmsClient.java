/*
 * Provides a base for API clients that take their account and scopes from a ClientSettings. Both
 * are fixed once, in the last constructor, and the scopes are the settings' union of requested and
 * per-API scopes. That union first passes through an overridable hook, and any scope the hook adds
 * throws. The other two constructors chain into it. The deprecated one casts the public callback
 * types, and the next one looks up the shared supervisor and availability instances and rejects
 * null callbacks.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class GmsClient <T extends IInterface> extends BaseGmsClient<T> implements Api.Client {
    private final Account IIllll;
    private final Set<Scope> IIlllll;
    private final ClientSettings IIllllll;


    @Deprecated
    protected GmsClient(Context context, Looper looper, int clientId, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        this(context, looper, clientId, clientSettings, (ConnectionCallbacks) connectionCallbacks, (OnConnectionFailedListener) onConnectionFailedListener);
    }

    // Runs the scope hook and rejects any scope it adds beyond the requested ones.
    private final Set<Scope> QQOOOOOO(Set<Scope> scopes) {
        // The constructor calls this, so a subclass override runs before the subclass's own fields
        // are set.
        Set<Scope> callback = this.QQOOOOOOO(scopes);
        Iterator<Scope> it = callback.iterator();
        while(it.hasNext()) {
            Scope o = it.next();
            // Scopes {a, b} with a hook result of {a} pass; a hook result of {a, c} throws because
            // c was not requested.
            if(!scopes.contains(o)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return callback;
    }

    // The validated scopes if the inherited check passes, otherwise none.
    @Override
    public Set<Scope> Illllllllllllllllllllllllllll() {
        return this.Illlllllllllllllll()?this.IIlllll:Collections.emptySet();
    }

    protected GmsClient(Context context, Looper looper, int clientId, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailureCallback) {
        // checkNotNull makes this path reject null callbacks. The constructor below also accepts
        // nulls and then passes null to the superclass.
        this(context, looper, GmsClientSupervisor.getInstance(context), com.google.android.gms.common.GoogleApiAvailability.getInstance(), clientId, clientSettings, Preconditions.checkNotNull(connectionCallbacks), Preconditions.checkNotNull(connectionFailureCallback));
    }

    protected GmsClient(Context context, Looper looper, GmsClientSupervisor supervisor, com.google.android.gms.common.GoogleApiAvailability baseClient, int clientId, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailureCallback) {
        // The superclass gets the client class name from the settings, and each non-null callback
        // is wrapped before it is passed.
        super(context, looper, supervisor, baseClient, clientId, connectionCallbacks == null ? null : new Il(connectionCallbacks), connectionFailureCallback == null ? null: new IIlllllllll(connectionFailureCallback), clientSettings.Illlllllllllllllllllll());
        this.IIllllll = clientSettings;
        this.IIllll = clientSettings.Illllllllllllllllllllllllllll();
        // The scopes are checked only once, here. Both getters then return this same set.
        this.IIlllll = this.QQOOOOOO(clientSettings.Illllllllllllllllllllllllll());
    }

    @Override
    protected final Set<Scope> Illl() {
        return this.IIlllll;
    }


    @Override
    protected final Executor Illlllllll() {
        return null;
    }

    @Override
    public final Account Illlllllllll() {
        return this.IIllll;
    }

    // Hook for subclasses to adjust the requested scopes; it may only narrow them.
    protected Set<Scope> QQOOOOOOO(Set<Scope> scopes) {
        return scopes;
    }

}
