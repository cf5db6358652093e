/*
 * Connects by binding an Android service, addressed by component name or by package plus action,
 * and treats a non-null binder as connected. connect, disconnect and the state queries must run on
 * the handler's thread. The ServiceConnection callbacks post their updates to that same handler,
 * so connecting and binder change only there. Callers learn the outcome through the failure
 * listener on a failed bind, or through the connection callbacks on connect and disconnect. Scope,
 * feature and version queries return fixed empty, zero or false values.
 */
package com.google.android.gms.common.api.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public final class ServiceBrokerClient
        implements com.google.android.gms.common.api.Illllllllllllllllllllllllllll.Illlllllllllllllllllllll, ServiceConnection {
    private static final String TAG = ServiceBrokerClient.class.getSimpleName();
    private ComponentName componentName;
    private Context context;
    private ConnectionCallbacks connectionCallbacks;
    private boolean connecting;
    private String disconnectReason;
    private ConnectionFailureCallback failureListener;
    private Handler handler;
    private String servicePackage;
    private String action;
    private IBinder binder;

    private final void log(String message) {
        // Log output is stripped; only the binder's string form is still built.
        String.valueOf(this.binder).length();
    }

    private final void ensureHandlerThread() {
        // Throws IllegalStateException when called from any thread other than the handler's looper
        // thread.
        if (Thread.currentThread() != this.handler.getLooper().getThread()) {
            throw new IllegalStateException("This method should only run on the NonGmsServiceBrokerClient's handler thread.");
        }
    }

    @Override
    public final void Illllllllllllllllllllllll(com.google.android.gms.common.internal.Illllllllllllllllllllllllll.Illllllllllllllllllllllllll_2 callbacks) {
        ensureHandlerThread();
        log("Connect started.");
        // An existing connection is first torn down through the disconnect-with-reason method,
        // which records this message as the reason; any exception it throws is ignored and binding
        // goes on.
        if (isConnected()) {
            try {
                Illllllllllllllllllllllllll("connect() called when already connected");
            } catch (Exception e) {

            }
        }

        Intent intent = new Intent();
        // A set component name wins; servicePackage and action are used only when it is null.
        if (this.componentName != null) {
            intent.setComponent(this.componentName);
        } else {
            intent.setPackage(this.servicePackage).setAction(this.action);
        }

        try {
            this.connecting = this.context.bindService(intent, this,
                    com.google.android.gms.common.internal.Illlllllllllllllllllllll.Illllllllllllllllllllllllllll());
        } catch (SecurityException e2) {
            // On SecurityException the state is reset before rethrowing, so the client reads as
            // neither connecting nor connected.
            this.connecting = false;
            this.binder = null;
            throw e2;
        }

        // When bindService returns false no connection will arrive, so failure is reported at once
        // with ConnectionResult(16).
        if (!this.connecting) {
            this.binder = null;
            this.failureListener.onConnectionFailed(new ConnectionResult(16));
        }
        log("Finished connect.");
    }

    @Override
    public final String Illlllllllllllllllllllllll() {
        if (this.servicePackage != null) {
            return this.servicePackage;
        }
        // Falls back to the component's package; checkNotNull throws if servicePackage and
        // componentName are both null.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(this.componentName);
        return this.componentName.getPackageName();
    }

    @Override
    public final String Illllllllllllllllll() {
        return this.disconnectReason;
    }

    @Override
    public final void Illllllllllllllllllllllllll(String reason) {
        ensureHandlerThread();
        // Stores the reason before disconnecting so the reason getter can return it afterwards.
        this.disconnectReason = reason;
        disconnect();
    }

    @Override
    public final void Illlllllllllllllllllllllllll(com.google.android.gms.common.internal.Illllllllllllllllllllll accessor, Set<Scope> set) {
    }

    @Override
    public final Set<Scope> Illllllllllllllllllllllllllll() {
        return Collections.emptySet();
    }

    @Override
    public final void disconnect() {
        ensureHandlerThread();
        log("Disconnect called.");
        try {
            // unbindService throws IllegalArgumentException when the service is not bound;
            // ignoring it lets disconnect be called when never bound or already unbound.
            this.context.unbindService(this);
        } catch (IllegalArgumentException e) {
        }
        this.connecting = false;
        this.binder = null;
    }

    @Override
    public final boolean isConnected() {
        ensureHandlerThread();
        return this.binder != null;
    }

    @Override
    public final boolean isConnecting() {
        ensureHandlerThread();
        return this.connecting;
    }

    @Override
    public final boolean Illlllllllllllllll() {
        return false;
    }

    @Override
    public final Feature[] Illlllllllllllllllll() {
        return new Feature[0];
    }

    @Override
    public final int Illllllllllllllllllll() {
        return 0;
    }

    @Override
    public final boolean Illllllllllllllllllllll() {
        return false;
    }

    @Override
    public final void Illlllllllllllllllllllll(com.google.android.gms.common.internal.Illllllllllllllllllllllllll.Illllllllllllllllllllllll callbacks) {
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Posted to the handler so state changes happen on the thread that ensureHandlerThread
        // requires.
        this.handler.post(() -> {
            this.connecting = false;
            this.binder = service;
            log("Connected.");
            this.connectionCallbacks.onConnected(new Bundle());
        });
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        // Clears the binder on the handler thread and reports the suspension to the connection
        // callbacks.
        this.handler.post(() -> {
            this.connecting = false;
            this.binder = null;
            log("Disconnected.");
            this.connectionCallbacks.onConnectionSuspended(1);
        });
    }

    private String overridePackage;

    public final void setOverridePackage(String str) {
        this.overridePackage = str;
    }
}
