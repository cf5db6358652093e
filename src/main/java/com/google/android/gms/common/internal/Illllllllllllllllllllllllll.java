/*
 * Keeps a client's link to a remote service as an int state guarded by mLock, and moves between
 * states only through QQOOOOOOOO, which binds through the supervisor field on states 2 and 3,
 * unbinds on state 1 and stores the service on state 4. Results, failures and suspensions are
 * posted as messages to a handler built on the supplied looper. Each message carries the current
 * value of the AtomicInteger counter, which disconnect and any rebinding increment. Once
 * connected, a service request goes through the broker field, which has its own lock. Static
 * accessors let other classes in the package read and set private fields.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

/**
 * Base application-level service connection. This class manages service connection and disconnection, and provides methods for asynchronously checking connection state.
 * @param <T>
 *        the IInterface type of the service
 */
public abstract class Illllllllllllllllllllllllll<T extends IInterface> {

    public static final String[] Illllllllllllllllllllllllllll = { "service_esmobile", "service_googleme" };
    /**
     * Shared zero-length array, returned by Illllllllll() and always put into the service
     * request's Illlllll field.
     */
    private static final Feature[] Illlllllllllllllllllllllllll_3 = new Feature[0];

    public interface Illllllllllllllllllllllllllll {
        void O000000000(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface Illlllllllllllllllllllllllll {
        void IIllll(ConnectionResult result);
    }

    public interface Illllllllllllllllllllllll {
        void Illllllllllllllllllllllllllll();
    }

    public interface Illllllllllllllllllllllllll_2 {
        void Illllllllllllllllllllllllllll(ConnectionResult result);
    }

    /**
     * Default progress listener used by the connect path: a successful result (Illllllllllllllll()
     * true) sends the service request with no accessor and the scopes from Illl(); any other
     * result goes to the failure listener when one was given.
     */
    public class Illlllllllllllllllllllllll implements Illllllllllllllllllllllllll_2 {
        @Override
        public final void Illllllllllllllllllllllllllll(ConnectionResult result) {
            if (result.Illllllllllllllll()) {
                Illllllllllllllllllllllllll<T> client = Illllllllllllllllllllllllll.this;
                client.Illlllllllllllllllllllllllll(null, client.Illl());
                return;
            }
            if (Illllllllllllllllllllllllll.O000(Illllllllllllllllllllllllll.this) != null) {
                Illllllllllllllllllllllllll.O000(Illllllllllllllllllllllllll.this).IIllll(result);
            }
        }
    }

    protected Illllllllllllllllllllllllll_2 Illlllllllll;
    private final Illlllllllllllllllllllllllll Illlll;
    private final Illllllllllllllllllllllllllll Illllll;
    /**
     * Latest broker response, stored by OO00000 and null until one arrives; it is volatile because
     * readers such as Illlllllllllllllllll() take no lock.
     */
    private volatile zzj IIllllllll;
    private final com.google.android.gms.common.Illllllllllllllllllllllllll Illllllllllllllll_2;
    private ConnectionResult Il;
    private volatile String Ill;
    private final Illlllllllllllllllllllll Illlllllllllllllll;
    private volatile String Illlllllllllllllllllll;
    private final Object mServiceBrokerLock;
    /**
     * Callback objects for this client; disconnect calls Illlllllllllllllllllllllll on each and
     * empties the list while holding the list's own monitor.
     */
    private final ArrayList<OO000000000<?>> Illlllllll;
    @GuardedBy("mLock")
    private T Illllllllll;
    @GuardedBy("mLock")
    private OO0000000 Illllllll;
    private final Looper Illllllllllllllllll;
    /**
     * Connection counter, starting at 0; disconnect and the unbinding of a leftover connection
     * increment it, and new connection objects and posted messages capture its value at that
     * moment.
     */
    protected AtomicInteger IIlllllll;
    final Handler Illlllllllllllll_2;
    @GuardedBy("mServiceBrokerLock")
    private Illlllllllllllllllll Illllllllllll;
    /**
     * Set by OO0000 when a suspension arrives in state 3, after which QQOOOOOOOOO always returns
     * false.
     */
    private boolean IIlllllllll;
    private final String Illl;
    private long Illllllllllllllllllllll;
    private int Illlllllllllllllllllllll_3;
    private long Illlllllllllllllllllllllll;
    private int Illllllllllllllllllllllllll_3;
    private long Illllllllllllllllllllllll;
    /**
     * Binding info rebuilt on every move to state 2 or 3; a later move to state 1 does not clear
     * it, so its action and package stay available for the unbind call.
     */
    QQOOO Illllllllllllllllllll;
    private final Context Illlllllllllllllllll;
    private final Object mLock;
    // 1: disconnected, 2 and 3: connecting, 4: connected, 5: dead
    @GuardedBy("mLock")
    private int Illlllll;
    private final int Illll;

    /**
     * Looks up the supervisor for the context and the default availability instance, and passes
     * both listeners through Illllllllllllllll.Illlllllllllllllllll before delegating.
     */
    protected Illllllllllllllllllllllllll(android.content.Context context, Looper looper, int clientVersion, Illllllllllllllllllllllllllll connectionCallbacks, Illlllllllllllllllllllllllll connectionFailedListener, String serviceActionName) {
        this(context, looper, Illlllllllllllllllllllll.Illlllllllllllllllllllllllll(context), com.google.android.gms.common.Illllllllllllllllllllllllll.Illlllllllllllllllllllll(), clientVersion, Illllllllllllllll.Illlllllllllllllllll(connectionCallbacks), Illllllllllllllll.Illlllllllllllllllll(connectionFailedListener), serviceActionName);
    }

    /**
     * Starts in state 1 with the counter at 0 and no response; context, looper, supervisor and
     * availability are each checked with a message naming them before being stored.
     */
    protected Illllllllllllllllllllllllll(android.content.Context context, Looper looper, Illlllllllllllllllllllll supervisor, com.google.android.gms.common.Illllllllllllllllllllllllll apiAvailability, int clientVersion, Illllllllllllllllllllllllllll connectionCallbacks, Illlllllllllllllllllllllllll connectionFailedListener, String serviceActionName) {
        Illlllllllllllllllllll = null;
        mLock = new Object();
        mServiceBrokerLock = new Object();
        Illlllllll = new ArrayList<>();
        Illlllll = 1;
        Il = null;
        IIlllllllll = false;
        IIllllllll = null;
        IIlllllll = new AtomicInteger(0);
        Illllllllllllllll.Illllllllllllllllll(context, "Context must not be null");
        Illlllllllllllllllll = context;
        Illllllllllllllll.Illllllllllllllllll(looper, "Looper must not be null");
        this.Illllllllllllllllll = looper;
        Illllllllllllllll.Illllllllllllllllll(supervisor, "Supervisor must not be null");
        Illlllllllllllllll = supervisor;
        Illllllllllllllll.Illllllllllllllllll(apiAvailability, "API availability must not be null");
        this.Illllllllllllllll_2 = apiAvailability;
        Illlllllllllllll_2 = new O0(this, looper);
        this.Illll = clientVersion;
        this.Illllll = connectionCallbacks;
        this.Illlll = connectionFailedListener;
        this.Illl = serviceActionName;
    }

    /**
     * Compare-and-set on the state under mLock. For example, OO0(client, 2, 3, null) from state 2
     * calls QQOOOOOOOO(3, null) and returns true; from state 4 it changes nothing and returns
     * false.
     */
    static boolean OO0(Illllllllllllllllllllllllll client, int currentState, int targetState, IInterface service) {
        synchronized (client.mLock) {
            if (client.Illlllll != currentState) {
                return false;
            }

            client.QQOOOOOOOO(targetState, service);
            return true;
        }
    }

    /**
     * Reads the state under the lock but posts outside it: in state 3 it sets the flag and posts
     * what 5, otherwise what 4, with arg1 the current counter and arg2 16.
     */
    static void OO0000(Illllllllllllllllllllllllll client, int cause) {
        int what;

        synchronized (client.mLock) {
            what = client.Illlllll;
        }

        if (what == 3) {
            client.IIlllllllll = true;

            what = 5;
        } else {
            what = 4;
        }

        client.Illlllllllllllll_2.sendMessage(client.Illlllllllllllll_2.obtainMessage(what, client.IIlllllll.get(), 16));
    }

    /**
     * Stores the response first; the telemetry forwarding runs only when O000000() is true, which
     * the base class never returns, and a missing telemetry config is passed on as null.
     */
    static void OO00000(Illllllllllllllllllllllllll client, zzj response) {
        client.IIllllllll = response;

        if (client.O000000()) {
            ConnectionTelemetryConfiguration telemetry = response.Illllllllllll;
            Illlllllllllllll.Illlllllllllllllllllllllllll()
                    .Illllllllllllllllllllllllll(telemetry == null ? null : telemetry.Illlllllllllllll());
        }
    }

    /**
     * Precondition checked before locking: the service is non-null exactly when the target is 4,
     * so QQOOOOOOOO(4, null) and QQOOOOOOOO(1, s) both fail.
     */
    private final void QQOOOOOOOO(int target, T service) {
        Illllllllllllllll.Illllllllllllllllllllllllllll((target == 4) == (service != null));
        synchronized (this.mLock) {
            this.Illlllll = target;
            this.Illllllllll = service;
            switch (target) {
            case 4:
                Illllllllllllllll.Illlllllllllllllllll(service);
                // Hook that records the connect time; subclasses may override it.
                IIllll(service);
                break;
            case 2:
            case 3:
                // A connection and binding info left from an earlier connect are unbound first,
                // and the counter is raised so that messages from the old connection carry an
                // older number.
                if (this.Illllllll != null && this.Illllllllllllllllllll != null) {
                    String action = this.Illllllllllllllllllll.Illllllllllllllllllllllllll();
                    String pkgName = Illllllllllllllllllll.Illlllllllllllllllllllllllll();
                    Log.e("GmsClient", new StringBuilder(70 + String.valueOf(action).length() + String.valueOf(pkgName).length())
                                    .append("Calling connect() while still connected, missing disconnect() for ").append(action)
                                    .append(" on ").append(pkgName).toString());
                    String unbindAction = Illllllllllllllllllll.Illllllllllllllllllllllllll();
                    Illllllllllllllll.Illlllllllllllllllll(unbindAction);
                    Illlllllllllllllll.Illllllllllllllllllllllll(unbindAction, Illllllllllllllllllll.Illlllllllllllllllllllllllll(),
                            Illllllllllllllllllll.Illllllllllllllllllllllllllll(), Illllllll, O0(), Illllllllllllllllllll.Illlllllllllllllllllllllll());
                    IIlllllll.incrementAndGet();
                }

                // Created after any increment above, so it holds the counter value for this
                // attempt.
                OO0000000 newConnection = this.Illllllll = new OO0000000(this, IIlllllll.get());
                QQOOO info;
                // The state was already set to the target above, so this branch runs only for
                // target 3 with a non-null Illll(); it binds within the context's own package with
                // the flag true, while the other branch uses IIllllllll(), IIlllllllll() and
                // IIllllll().
                if (Illlllll == 3 && Illll() != null) {
                    info = new QQOOO(Illlllll().getPackageName(), Illll(),
                            true, Illlllllllllllllllllllll.Illllllllllllllllllllllllllll(), false);
                } else {
                    info = new QQOOO(IIllllllll(), IIlllllllll(), false,
                            Illlllllllllllllllllllll.Illllllllllllllllllllllllllll(), IIllllll());
                }
                this.Illllllllllllllllllll = info;
                // Throws when the info flag is set but Illllllllllllllllllll() is below the fixed
                // minimum.
                if (info.Illlllllllllllllllllllllll() && Illllllllllllllllllll() < 17895000) {
                    String info_serviceAction = String.valueOf(this.Illllllllllllllllllll.Illllllllllllllllllllllllll());
                    throw new IllegalStateException(info_serviceAction.length() != 0 ?
                            "Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: "
                            .concat(info_serviceAction) : new String(
                                "Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: "));
                }
                Illlllllllllllllllllllll support = Illlllllllllllllll;
                String serviceAction = Illllllllllllllllllll.Illllllllllllllllllllllllll();
                Illllllllllllllll.Illlllllllllllllllll(serviceAction);
                // If the supervisor refuses the bind, the failure is logged and posted as code 16
                // with the current counter rather than thrown.
                if (!support.Illlllllllllllllllllllll(new OO0(serviceAction, Illllllllllllllllllll.Illlllllllllllllllllllllllll(),
                        Illllllllllllllllllll.Illllllllllllllllllllllllllll(), Illllllllllllllllllll.Illlllllllllllllllllllllll()), newConnection, O0(), Illlllllll())) {
                    String info_serviceAction = Illllllllllllllllllll.Illllllllllllllllllllllllll();
                    String pkg = Illllllllllllllllllll.Illlllllllllllllllllllllllll();
                    Log.w("GmsClient", new StringBuilder(34 + String.valueOf(info_serviceAction).length() + String.valueOf(pkg).length())
                            .append("unable to connect to service: ").append(info_serviceAction).append(" on ").append(pkg).toString());

                    OO000(16, null, IIlllllll.get());
                }
                break;
            case 1:
                // Unbinds only when a connection exists and then drops it; the binding info and
                // service field are otherwise left to the assignments above.
                if (this.Illllllll != null) {
                    String boundAction = Illllllllllllllllllll.Illllllllllllllllllllllllll();
                    Illllllllllllllll.Illlllllllllllllllll(boundAction);
                    Illlllllllllllllll.Illllllllllllllllllllllll(boundAction, Illllllllllllllllllll.Illlllllllllllllllllllllllll(),
                            Illllllllllllllllllll.Illllllllllllllllllllllllllll(), Illllllll, O0(), Illllllllllllllllllll.Illlllllllllllllllllllllll());
                    Illllllll = null;
                }

                break;
            }
        }
    }

    /**
     * True only when the flag is unset, Il() and Illll() are both non-empty, and Class.forName
     * finds the class Il() names; a ClassNotFoundException yields false.
     */
    static boolean QQOOOOOOOOO(Illllllllllllllllllllllllll client) {
        if (!client.IIlllllllll && !TextUtils.isEmpty(client.Il()) && !TextUtils.isEmpty(client.Illll())) {
            try {
                Class.forName(client.Il());

                return true;
            } catch (ClassNotFoundException e) {
            }
        }
        return false;
    }

    protected void IIl(int errorCode, IBinder service, Bundle extras, int checkNum) {
        // Posts what 1 with checkNum as arg1 and the error code, binder and extras wrapped in one
        // object, so the handling runs on the handler's looper.
        Illlllllllllllll_2.sendMessage(Illlllllllllllll_2.obtainMessage(1, checkNum, -1, new OO000000(this, errorCode, service, extras)));
    }

    protected void IIll(int cause) {
        // Records the suspension cause and its time.
        this.Illllllllllllllllllllllllll_3 = cause;
        Illlllllllllllllllllllllll = System.currentTimeMillis();
    }

    protected void IIlll(ConnectionResult result) {
        // Records the failure's code and its time.
        this.Illlllllllllllllllllllll_3 = result.Illllllllllllllllllllllllllll();
        Illllllllllllllllllllll = System.currentTimeMillis();
    }

    protected void IIllll(T service) {
        Illllllllllllllllllllllll = System.currentTimeMillis();
    }

    public int Illllllllllllllllllll() {
        return com.google.android.gms.common.Illllllllllllllllllllllllll.Illllllllllllllllllllllllllll;
    }

    protected boolean IIllllll() {
        // True when the version from Illllllllllllllllllll() is at least 211700000; it sets the
        // last flag of the binding info in QQOOOOOOOO.
        return Illllllllllllllllllll() >= 211700000;
    }

    protected abstract String IIlllllllll();

    protected String Illll() {
        return null;
    }

    protected String IIllllllll() {
        return "com.google.android.gms";
    }

    protected abstract String Il();

    protected abstract T Illlllllllllll(IBinder service);

    public int Illllll() {
        return Illll;
    }

    public final Context Illlllll() {
        return Illlllllllllllllllll;
    }

    /**
     * Under mLock state 5 throws DeadObjectException, any state but 4 throws IllegalStateException
     * through Illllllllllllll(), and state 4 returns the stored service.
     */
    public final T Ill() throws DeadObjectException {
        synchronized (mLock) {
            if (Illlllll == 5) {
                throw new DeadObjectException();
            }

            Illllllllllllll();
            Illllllllllllllll.Illllllllllllllllll(Illllllllll, "Client is connected but service is null");
            return Illllllllll;
        }
    }

    public Bundle Illllllll() {
        return null;
    }

    protected Set<Scope> Illl() {
        return Collections.emptySet();
    }

    protected Bundle Illlll() {
        return new Bundle();
    }

    protected Executor Illlllllll() {
        return null;
    }

    public Feature[] Illllllllll() {
        return Illlllllllllllllllllllllllll_3;
    }

    public Account Illlllllllll() {
        return null;
    }

    protected boolean Illllllllllll() {
        return false;
    }

    public final void Illllllllllllll() {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
    }

    /**
     * A non-zero code from the availability check returns the client to state 1 and posts a what 3
     * failure with that code; zero starts binding by moving to state 2.
     */
    public void Illlllllllllllll() {
        int errorCode = Illllllllllllllll_2.Illlllllllllllllllllll(Illlllllllllllllllll, Illllllllllllllllllll());
        if (errorCode != 0) {
            QQOOOOOOOO(1, null);
            O0000000(new Illlllllllllllllllllllllll(), errorCode, null);
            return;
        }
        Illllllllllllllllllllllll(new Illlllllllllllllllllllllll());
    }

    public void Illlllllllllllllllllllll(Illllllllllllllllllllllll connectionSucceededListener) {
        // Runs the listener at once on the calling thread.
        connectionSucceededListener.Illllllllllllllllllllllllllll();
    }

    public void Illllllllllllllllllllllll(Illllllllllllllllllllllllll_2 connectionProgressListener) {
        Illllllllllllllll.Illllllllllllllllll(connectionProgressListener, "Connection progress callbacks cannot be null.");
        // The listener is stored before the state change so it is in place before any result is
        // posted.
        this.Illlllllllll = connectionProgressListener;
        QQOOOOOOOO(2, null);
    }

    public String Illlllllllllllllllllllllll() {
        // Needs both state 4 and binding info, else throws; returns the bound package.
        if (isConnected() && Illllllllllllllllllll != null) {
            return Illllllllllllllllllll.Illlllllllllllllllllllllllll();
        }

        throw new RuntimeException("Failed to connect when checking package");
    }

    public boolean Illlllllllllllllll() {
        return false;
    }

    public boolean O0000000000() {
        return false;
    }

    public void Illllllllllllllllllllllllll(String serviceAction) {
        // The action is stored before disconnect and can be read back through
        // Illllllllllllllllll().
        Illlllllllllllllllllll = serviceAction;
        disconnect();
    }

    public String Illllllllllllllllll() {
        return Illlllllllllllllllllll;
    }

    public final Feature[] Illlllllllllllllllll() {
        // Reads the volatile field once so the null check and the read use the same response.
        zzj response = IIllllllll;

        if (response == null) {
            return null;
        }

        return response.Illllllllllllll;
    }

    public boolean Illllllllllllllllllllll() {
        return true;
    }

    public boolean O000000() {
        return false;
    }

    public void O000000000(String packageName) {
        Ill = packageName;
    }

    /**
     * Builds the request from the client version, Ill and the context's package. Scopes become an
     * array only when non-null. When Illlllllllllllllll() is true, a null Illlllllllll() falls
     * back to a placeholder account and the accessor's binder is attached; otherwise O0000000000()
     * true copies Illlllllllll() even if null.
     */
    public void Illlllllllllllllllllllllllll(Illllllllllllllllllllll accountAccessor, Set<Scope> scopes) {
        Bundle extras = Illlll();
        GetServiceRequest request = new GetServiceRequest(Illll, Ill);
        request.Illllllllllll = Illlllllllllllllllll.getPackageName();
        request.Illlllllll = extras;
        if (scopes != null) {
            request.Illllllllll = scopes.toArray(new Scope[scopes.size()]);
        }
        Account account;
        if (Illlllllllllllllll()) {
            account = Illlllllllll();
            request.Illllllll = account != null ? account : new Account("<<default account>>", "com.google");
            if (accountAccessor != null) {
                request.Illlllllllll = accountAccessor.asBinder();
            }
        } else if (O0000000000()) {
            request.Illllllll = Illlllllllll();
        }
        request.Illlllll = Illlllllllllllllllllllllllll_3;
        request.Illllll = Illllllllll();
        if (O000000()) {
            request.Illl = true;
        }
        try {
            synchronized (mServiceBrokerLock) {
                // A null broker, as after disconnect, is only logged and no request is sent.
                if (this.Illllllllllll != null) {
                    Illllllllllll.Sssssss(new OO00000000(this, IIlllllll.get()), request);
                } else {
                    Log.w("GmsClient", "mServiceBroker is null, client disconnected");
                }
            }
        } catch (DeadObjectException e) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", e);
            // A dead broker is handled as a suspension with cause 3.
            O00000000(3);
        } catch (SecurityException e2) {
            throw e2;
        } catch (RemoteException | RuntimeException e3) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", e3);

            // Other failures are posted as a connection result with code 8 and the current
            // counter.
            IIl(8, null, null, IIlllllll.get());
        }
    }

    protected final String O0() {
        // Tag used for bind and unbind: the given action name, or the context's class name when
        // that is null.
        return this.Illl == null ? Illlllllllllllllllll.getClass().getName() : this.Illl;
    }

    protected void O0000000(Illllllllllllllllllllllllll_2 connectionProgressListener, int errorCode, PendingIntent pendingIntent) {
        Illllllllllllllll.Illllllllllllllllll(connectionProgressListener, "Connection progress callbacks cannot be null.");
        this.Illlllllllll = connectionProgressListener;
        // Posts what 3 carrying the counter, the error code and the pending intent, after storing
        // the listener that the failure will reach.
        Illlllllllllllll_2.sendMessage(Illlllllllllllll_2.obtainMessage(3, IIlllllll.get(), errorCode, pendingIntent));
    }

    public void O00000000(int cause) {
        // Posts what 6 with the current counter and the cause.
        Illlllllllllllll_2.sendMessage(Illlllllllllllll_2.obtainMessage(6, IIlllllll.get(), cause));
    }

    protected final void OO000(int errorCode, Bundle extras, int checkNum) {
        // Posts what 7 with checkNum and the error code wrapped together.
        Illlllllllllllll_2.sendMessage(Illlllllllllllll_2.obtainMessage(7, checkNum, -1, new OO00000(this, errorCode, null)));
    }

    public void disconnect() {
        // Incremented first, so messages carrying the old value no longer match. Callbacks are
        // cleared and the broker dropped before the state moves to 1, which unbinds.
        IIlllllll.incrementAndGet();
        int length;
        synchronized (Illlllllll) {
            length = Illlllllll.size();
            for (int i = 0; i < length; i++) {
                Illlllllll.get(i).Illlllllllllllllllllllllll();
            }
            Illlllllll.clear();
        }

        synchronized (mServiceBrokerLock) {
            Illllllllllll = null;
        }

        QQOOOOOOOO(1, null);
    }

    public boolean isConnected() {
        synchronized (mLock) {
            return Illlllll == 4;
        }
    }

    public boolean isConnecting() {
        synchronized (mLock) {
            int state = this.Illlllll;
            return state == 2 || state == 3;
        }
    }

    /**
     * Static accessors giving other classes in the package access to private fields and to
     * QQOOOOOOOO.
     */
    static Object O00(Illllllllllllllllllllllllll client) {
        return client.mServiceBrokerLock;
    }

    static Illlllllllllllllllllllllllll O000(Illllllllllllllllllllllllll client) {
        return client.Illlll;
    }

    static Illllllllllllllllllllllllllll O0000(Illllllllllllllllllllllllll client) {
        return client.Illllll;
    }

    static ConnectionResult O00000(Illllllllllllllllllllllllll client) {
        return client.Il;
    }

    static boolean OO00(Illllllllllllllllllllllllll client) {
        return client.IIlllllllll;
    }

    static void OO000000(Illllllllllllllllllllllllll client, int target, IInterface service) {
        client.QQOOOOOOOO(target, null);
    }

    static void OO0000000(Illllllllllllllllllllllllll client, Illlllllllllllllllll serviceBroker) {
        client.Illllllllllll = serviceBroker;
    }

    static void OO00000000(Illllllllllllllllllllllllll client, ConnectionResult result) {
        client.Il = result;
    }

    static ArrayList OO000000000(Illllllllllllllllllllllllll client) {
        return client.Illlllllll;
    }

    public boolean IIlllll() {
        return IIllllllll != null;
    }

    /**
     * Telemetry config from the latest response, or null when there is none.
     */
    public ConnectionTelemetryConfiguration IIlllllll() {
        zzj response = IIllllllll;
        return response == null ? null : response.Illllllllllll;
    }
}
