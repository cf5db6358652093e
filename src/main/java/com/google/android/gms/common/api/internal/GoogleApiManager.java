/*
 * Routes API calls through one process-wide manager: callers on any thread post messages to a
 * Handler on a shared looper, and handleMessage does the work there. Entries of type IIlllllllll
 * are kept one per API key in a concurrent map and are created on demand when a request or message
 * 7 arrives. Each queued call carries the value of a counter taken when it was submitted, so calls
 * queued before a change of that counter can be failed instead of run. Method-invocation telemetry
 * is gathered into one pending batch that is sent after a delay, or sooner when the version
 * changes or the batch fills.
 */
package com.google.android.gms.common.api.internal;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dalnovel.point.LooperHandler;
import com.dalnovel.point.ScopeSet;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public class GoogleApiManager implements Handler.Callback {
    /**
     * Status code 4 given to calls that case 4 of handleMessage fails because they were queued
     * under an older counter value.
     */
    public static final Status Illllllllllllllllllllllllllll = new Status(4, "Sign-out occurred while this API call was in progress.");
    /**
     * Status code 4 that is only handed out through the static accessor Illlllllll().
     */
    private static final Status Illlllllllllllllllllllllllll_3 = new Status(4, "The user must be signed in to make this API call.");
    /**
     * Lock for creating the singleton and for the pair Illllllllllll / Illlllllll; other classes
     * of the package get it through Illl().
     */
    private static final Object Illllllllllllllllllllllllll_3 = new Object();
    @GuardedBy("lock")
    private static GoogleApiManager Illlllllllllllllllllllllll;
    private final Context Illllllllllllllllll;
    @NotOnlyInitialized
    private final Handler Illlllllll;
    private final com.google.android.gms.common.GoogleApiAvailability Illlllllllllllllll;
    private final com.google.android.gms.common.internal.IIllllllll Illllllllllllllll;
    private com.google.android.gms.common.internal.Illllllllllll Illlllllllllllllllll;
    private TelemetryData Illllllllllllllllllll;
    /**
     * Delay in ms before message 12 is sent for each key: case 1 sets 10000 or 300000, and case 6
     * may set 300000.
     */
    private long Illllllllllllllllllllll = 10000;
    /**
     * Fixed at 120000 ms here and only read through the accessor Illllllllllllll().
     */
    private long Illlllllllllllllllllllll_3 = 120000;
    /**
     * Fixed at 5000 ms here and only read through the accessor Illlllllllllllll().
     */
    private long Illllllllllllllllllllllll = 5000;
    /**
     * While true, Illlllllllllllllllllllll() returns false; the static IIlllllllll sets it and
     * message 19 clears it.
     */
    private boolean Illlllllllllllllllllll_3 = false;
    /**
     * Source of the ids returned by Illllllllllllllll(), starting at 1.
     */
    private final AtomicInteger Illlllllllllllll_2 = new AtomicInteger(1);
    /**
     * Its current value is stamped into each O000000 at submit time and compared again in case 4.
     */
    private final AtomicInteger Illllllllllllll = new AtomicInteger(0);
    /**
     * Concurrency level 1: entries are added and removed on the handler thread, while Illllll
     * reads the map from any thread.
     */
    private final Map<Illlllllllllllllllllllllllll<?>, IIlllllllll<?>> Illlllllllllll_2 = new ConcurrentHashMap(5, 0.75f, 1);

    @GuardedBy("lock")
    private Illlllllll Illllllllllll = null;
    @GuardedBy("lock")
    private final Set<Illlllllllllllllllllllllllll<?>> Illlllllllll = new ScopeSet();
    /**
     * Keys whose entry reported O0000000() as true in Illllllllllllllllllll; message 10 removes
     * those entries from the map.
     */
    private final Set<Illlllllllllllllllllllllllll<?>> Illllllllll = new ScopeSet();
    /**
     * Starts true and is set false in the constructor when the util check on the context passes;
     * read through the static accessor at the end.
     */
    private volatile boolean Illllllll = true;

    /**
     * Check and create happen inside one synchronized block, so concurrent first calls share a
     * single instance.
     */
    public static GoogleApiManager Illlll(Context context) {
        synchronized (Illllllllllllllllllllllllll_3) {
            if (Illlllllllllllllllllllllll == null) {
                // The handler is built on this looper, so every handleMessage case runs on that
                // one thread and needs no further locking of manager state.
                Looper looper = com.google.android.gms.common.internal.Illlllllllllllllllllllll.Illllllllllllllllllllllllll().getLooper();
                // The application context is stored rather than the caller's context, so the
                // long-lived singleton does not hold the shorter-lived one.
                Illlllllllllllllllllllllll = new GoogleApiManager(
                        context.getApplicationContext(),
                        looper,
                        com.google.android.gms.common.GoogleApiAvailability.getInstance());
            }
            return Illlllllllllllllllllllllll;
        }
    }

    private GoogleApiManager(Context context, Looper looper, com.google.android.gms.common.GoogleApiAvailability availability) {
        Illllllllllllllllll = context;
        Illlllllll = new LooperHandler(looper, this);
        Illlllllllllllllll = availability;
        Illllllllllllllll = new com.google.android.gms.common.internal.IIllllllll(availability);
        if (com.google.android.gms.common.util.Illlllllllllllllllllll.Illllllllllllllllllllllllllll(context)) {
            Illllllll = false;
        }
        // Posts message 6 so that the application registration runs on the handler thread once the
        // constructor has finished.
        Illlllllll.sendMessage(Illlllllll.obtainMessage(6));
    }

    /**
     * Sends the pending telemetry batch when its count value is positive or telemetry is allowed,
     * and always clears the field so the next case 18 starts a new batch.
     */
    private final void Illllllllllllllllll() {
        TelemetryData data = Illllllllllllllllllll;
        if (data != null) {
            if (data.Illllllllllllllllllllllllllll() > 0 || Illlllllllllllllllllllll()) {
                Illlllllllllllllllll().Illllllllllllllllllllllllllll(data);
            }
            Illllllllllllllllllll = null;
        }
    }

    /**
     * Builds the client from the stored context on first use and reuses it afterwards.
     */
    private final com.google.android.gms.common.internal.Illllllllllll Illlllllllllllllllll() {
        if (Illlllllllllllllllll == null) {
            Illlllllllllllllllll = com.google.android.gms.common.internal.Illlllllllllll.Illllllllllllllllllllllllllll(Illllllllllllllllll);
        }
        return Illlllllllllllllllll;
    }

    /**
     * Gets or creates the entry for the API's key. It is called only from handleMessage (cases
     * 4/8/13 and 7), so the check-then-put cannot race with itself.
     */
    private final IIlllllllll<?> Illllllllllllllllllll(com.google.android.gms.common.api.Illllllllllllllllllllllllll<?> api) {
        Illlllllllllllllllllllllllll<?> apiKey = api.Illllllllllllllllllllll();
        IIlllllllll<?> entry = Illlllllllllll_2.get(apiKey);
        if (entry == null) {
            entry = new IIlllllllll<>(this, api);
            Illlllllllllll_2.put(apiKey, entry);
        }
        // This runs for both new and existing entries; the set keeps each key only once.
        if (entry.O0000000()) {
            Illllllllll.add(apiKey);
        }
        entry.Il();
        return entry;
    }

    /**
     * The capacity 63 is the length of the fixed text ("API: " plus the sentence). For example, a
     * 5-character name and a 20-character result give 88.
     */
    private static Status Illlllllllllllllllllll(Illlllllllllllllllllllllllll<?> apiKey, ConnectionResult result) {
        String name = apiKey.Illlllllllllllllllllllllllll();
        String resultStr = String.valueOf(result);
        StringBuilder sb = new StringBuilder(63 + String.valueOf(name).length() + resultStr.length());
        sb.append("API: ").append(name).append(" is not available on this device. Connection failed with: ").append(resultStr);
        return new Status(result, sb.toString());
    }

    /**
     * Only when the availability object reports that it could not handle the failure is message 5
     * posted, with the id in arg1, so the handler fails that entry's queued calls.
     */
    public final void IIlllll(ConnectionResult result, int instanceId) {
        if (!Illllllllllllllllllllll(result, instanceId)) {
            Illlllllll.sendMessage(Illlllllll.obtainMessage(5, instanceId, 0, result));
        }
    }

    /**
     * Only posts the data; the batching decisions are made in case 18 on the handler thread.
     */
    final void IIllllll(MethodInvocation invocation, int telemetryVersion, long delayMillis, int maxBatchSize) {
        Handler handler = Illlllllll;
        handler.sendMessage(handler.obtainMessage(18, new O000000000(invocation, telemetryVersion, delayMillis, maxBatchSize)));
    }

    /**
     * The telemetry listener is attached before the call is queued, so it is in place when the
     * task completes; the counter is read now and checked later in case 4.
     */
    public final <O extends com.google.android.gms.common.api.Illllllllllllllllllllllllllll.Illlllllllllllllllllllllll, ResultT> void IIlllllll(com.google.android.gms.common.api.Illllllllllllllllllllllllll<O> api, int callType, Illlllllllllll<com.google.android.gms.common.api.Illllllllllllllllllllllllllll.Illlllllllllllllllllllllllll, ResultT> taskApiCall, com.google.android.gms.tasks.Illlllllllllllllllllll<ResultT> taskCompletionSource, Illllllllllllll exceptionConverter) {
        Illlllllllllllllll(taskCompletionSource, taskApiCall.Illlllllllllllllllllllllll(), api);
        OO000 REQUEST = new OO000(callType, taskApiCall, taskCompletionSource, exceptionConverter);
        Handler handler = Illlllllll;
        handler.sendMessage(handler.obtainMessage(4, new O000000(REQUEST, Illllllllllllll.get(), api)));
    }

    /**
     * A methodKey of 0 skips telemetry. The listener is attached only when the factory returns
     * non-null, and it runs via Illlllllll::post, so its callback executes on the handler's
     * looper.
     */
    private final <T> void Illlllllllllllllll(com.google.android.gms.tasks.Illlllllllllllllllllll<T> task, int methodKey, com.google.android.gms.common.api.Illllllllllllllllllllllllll<?> api) {
        if (methodKey != 0) {
            Illlllllllllllllllllllllllll<?> apiKey = api.Illllllllllllllllllllll();
            O0000000000 APIAvailabilityTelemetry = O0000000000.Illllllllllllllllllllllllllll(this, methodKey, apiKey);
            if (APIAvailabilityTelemetry != null) {
                task.Illllllllllllllllllllllllllll().Illllllllllllllllllllllllll(Illlllllll::post, APIAvailabilityTelemetry);
            }
        }
    }

    /**
     * Queues a call the same way as IIlllllll, but without a task completion source or telemetry
     * listener.
     */
    public final <O extends com.google.android.gms.common.api.Illllllllllllllllllllllllllll.Illlllllllllllllllllllllll> void IIllllllll(com.google.android.gms.common.api.Illllllllllllllllllllllllll<O> api, int callType, Illlllllllllllllllllllllll<? extends com.google.android.gms.common.api.Illlllllllllllllllllll, com.google.android.gms.common.api.Illllllllllllllllllllllllllll.Illlllllllllllllllllllllllll> spec) {
        OO0000 original = new OO0000(callType, spec);
        Handler handler = Illlllllll;
        handler.sendMessage(handler.obtainMessage(4, new O000000(original, Illllllllllllll.get(), api)));
    }

    /**
     * A plain read of the concurrent map that is safe from any thread; it returns null when the
     * key has no entry yet.
     */
    final IIlllllllll<?> Illllll(Illlllllllllllllllllllllllll<?> apiKey) {
        return Illlllllllllll_2.get(apiKey);
    }

    /**
     * Returns 1, 2, 3, ... across calls; the AtomicInteger keeps ids unique between threads.
     */
    public final int Illllllllllllllll() {
        return Illlllllllllllll_2.getAndIncrement();
    }

    final boolean Illllllllllllllllllllll(ConnectionResult result, int instanceId) {
        return Illlllllllllllllll.Illllll(Illllllllllllllllll, result, instanceId);
    }

    /**
     * Returns false while the flag is set or when a root configuration exists with its flag off;
     * otherwise it returns true only when the check against 203400000 yields -1 or 0.
     */
    final boolean Illlllllllllllllllllllll() {
        if (Illlllllllllllllllllll_3) {
            return false;
        }
        RootTelemetryConfiguration configuration = com.google.android.gms.common.internal.Illlllllllllllll.Illlllllllllllllllllllllllll().Illllllllllllllllllllllllllll();
        if (configuration != null && !configuration.Illlllllllllllllllllllllll()) {
            return false;
        }
        int status = Illllllllllllllll.Illllllllllllllllllllllllllll(Illllllllllllllllll, 203400000);
        return status == -1 || status == 0;
    }

    /**
     * Clears the state only when the given request is still the current one, so an older request
     * cannot wipe a newer one's keys.
     */
    final void Illlllllllllllllllllllllll(Illlllllll request) {
        synchronized (Illllllllllllllllllllllllll_3) {
            if (Illllllllllll == request) {
                Illllllllllll = null;
                Illlllllllll.clear();
            }
        }
    }

    /**
     * A different request replaces the current one and drops the old keys first; the same request
     * adds its keys on top of those already stored.
     */
    public final void Illllllllllllllllllllllllll(Illlllllll request) {
        synchronized (Illllllllllllllllllllllllll_3) {
            if (Illllllllllll != request) {
                Illllllllllll = request;
                Illlllllllll.clear();
            }
            Illlllllllll.addAll(request.Illlllllll());
        }
    }

    /**
     * Entry creation is sent to the handler thread so that the map is only written there.
     */
    public final void Illlllllllllllllllllllllllll(com.google.android.gms.common.api.Illllllllllllllllllllllllll<?> api) {
        Handler handler = Illlllllll;
        handler.sendMessage(handler.obtainMessage(7, api));
    }

    public final void Illllllllllllllllllllllllllll() {
        Handler handler = Illlllllll;
        handler.sendMessage(handler.obtainMessage(3));
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        IIlllllllll<?> entry;
        int what = msg.what;
        boolean checkResult = false;
        long delay = 300000;
        switch (what) {
            case 1:
                // A true payload gives 10000 ms, and false keeps 300000 ms.
                if (true == ((Boolean) msg.obj).booleanValue()) {
                    delay = 10000;
                }
                this.Illllllllllllllllllllll = delay;
                // Pending 12 messages are removed before rescheduling, so each key ends up with a
                // single one at the new delay.
                Illlllllll.removeMessages(12);
                for (Illlllllllllllllllllllllllll<?> apiKey : Illlllllllllll_2.keySet()) {
                    Handler handler2 = Illlllllll;
                    handler2.sendMessageDelayed(handler2.obtainMessage(12, apiKey), Illllllllllllllllllllll);
                }
                return true;
            case 2:
                QQOOOOOOOOO request = (QQOOOOOOOOO) msg.obj;
                for (Illlllllllllllllllllllllllll<?> key : request.Illllllllllllllllllllllllllll()) {
                    IIlllllllll<?> entry2 = Illlllllllllll_2.get(key);
                    if (entry2 == null) {
                        // An unknown key is answered with result 13, and the break leaves any
                        // remaining keys of this request unanswered by this loop.
                        request.Illlllllllllllllllllllllllll(key, new ConnectionResult(13), null);
                        break;
                    } else if (entry2.O00000000()) {
                        request.Illlllllllllllllllllllllllll(key, ConnectionResult.Illlllllllllllll, entry2.Illllllllll().Illlllllllllllllllllllllll());
                    } else {
                        // A stored result is reported when there is one; otherwise the request is
                        // registered on the entry and Il() is called on it.
                        ConnectionResult connectionResult = entry2.Illllllllllll();
                        if (connectionResult != null) {
                            request.Illlllllllllllllllllllllllll(key, connectionResult, null);
                        } else {
                            entry2.IIlllll(request);
                            entry2.Il();
                        }
                    }
                }
                return true;
            case 3:
                // Calls Ill() and then Il() on every entry in the map.
                Iterator it = Illlllllllllll_2.values().iterator();
                while (it.hasNext()) {
                    IIlllllllll<?> entry3 = (IIlllllllll) it.next();
                    entry3.Ill();
                    entry3.Il();
                }
                return true;
            case 4:
            case 8:
            case 13:
                // Message ids 4, 8 and 13 share this path; the entry is created if it is missing.
                O000000 apiRequest = (O000000) msg.obj;
                IIlllllllll<?> entry4 = Illlllllllllll_2.get(apiRequest.Illllllllllllllllllllllllll.Illllllllllllllllllllll());
                if (entry4 == null) {
                    entry4 = Illllllllllllllllllll(apiRequest.Illllllllllllllllllllllllll);
                }
                // Calls queued before the last sign-out are failed instead of run.
                if (entry4.O0000000() && Illllllllllllll.get() != apiRequest.Illlllllllllllllllllllllllll) {
                    apiRequest.Illllllllllllllllllllllllllll.Illllllllllllllllllllllllllll(Illllllllllllllllllllllllllll);
                    entry4.IIll();
                } else {
                    entry4.IIlllllllll(apiRequest.Illllllllllllllllllllllllllll);
                }
                return true;
            case 5:
                // arg1 holds the id passed to IIlllll; the first entry whose Illllllllllllll()
                // equals it is taken, or null if none matches.
                int argumentPosition = msg.arg1;
                ConnectionResult result = (ConnectionResult) msg.obj;
                Iterator<IIlllllllll<?>> it2 = Illlllllllllll_2.values().iterator();
                while (true) {
                    if (it2.hasNext()) {
                        entry = it2.next();
                        if (entry.Illllllllllllll() == argumentPosition) {
                            break;
                        }
                    } else {
                        entry = null;
                        break;
                    }
                }
                if (entry != null) {
                    // Code 13 becomes a status 17 that carries the error name and message; any
                    // other code uses the "not available" status built from the entry's key.
                    if (result.Illllllllllllllllllllllllllll() == 13) {
                        String errorName = Illlllllllllllllll.Illllllllllllllllllllllll(result.Illllllllllllllllllllllllllll());
                        String errorMessage = result.Illllllllllllllllllllllllll();
                        // 69 is the length of the fixed text plus ": ".
                        StringBuilder sb = new StringBuilder(69 + String.valueOf(errorName).length() + String.valueOf(errorMessage).length());
                        sb.append("Error resolution was canceled by the user, original error message: ");
                        sb.append(errorName);
                        sb.append(": ");
                        sb.append(errorMessage);
                        IIlllllllll.Illlllll(entry, new Status(17, sb.toString()));
                    } else {
                        IIlllllllll.Illlllll(entry, Illlllllllllllllllllll(IIlllllllll.Illlllllll(entry), result));
                    }
                } else {
                    StringBuilder sb2 = new StringBuilder(76);
                    sb2.append("Could not find API instance ");
                    sb2.append(argumentPosition);
                    sb2.append(" while trying to fail enqueued calls.");
                    // When no entry matches the id, nothing is failed and the event is only logged
                    // through Log.wtf.
                    Log.wtf("GoogleApiManager", sb2.toString(), new Exception());
                }
                return true;
            case 6:
                // Registration happens only when the application context is an Application;
                // otherwise the delay stays at its default.
                if (Illllllllllllllllll.getApplicationContext() instanceof Application) {
                    Illllllllllllllllllllllllll.Illllllllllllllllllllllllll((Application) Illllllllllllllllll.getApplicationContext());
                    Illllllllllllllllllllllllll.Illlllllllllllllllllllllllll().Illllllllllllllllllllllllllll(new Illlll(this));
                    // When the registered object's call with true returns false, the message-12
                    // delay becomes 300000 ms.
                    if (!Illllllllllllllllllllllllll.Illlllllllllllllllllllllllll().Illllllllllllllllllllllll(true)) {
                        Illllllllllllllllllllll = delay;
                    }
                }
                return true;
            case 7:
                Illllllllllllllllllll((com.google.android.gms.common.api.Illllllllllllllllllllllllll) msg.obj);
                return true;
            case 9:
                // Messages 9, 11 and 12 act only when the key is still in the map, so messages
                // that arrive after an entry is removed are ignored.
                if (Illlllllllllll_2.containsKey(msg.obj)) {
                    Illlllllllllll_2.get(msg.obj).IIlll();
                }
                return true;
            case 10:
                // Every entry recorded in Illllllllll is removed from the map and IIll() is called
                // on it, then the set is emptied.
                Iterator it3 = Illllllllll.iterator();
                while (it3.hasNext()) {
                    IIlllllllll<?> remove = Illlllllllllll_2.remove((Illlllllllllllllllllllllllll) it3.next());
                    if (remove != null) {
                        remove.IIll();
                    }
                }
                Illllllllll.clear();
                return true;
            case 11:
                if (Illlllllllllll_2.containsKey(msg.obj)) {
                    Illlllllllllll_2.get(msg.obj).IIl();
                }
                return true;
            case 12:
                if (Illlllllllllll_2.containsKey(msg.obj)) {
                    Illlllllllllll_2.get(msg.obj).Illllllllllllllllllllllllllll();
                }
                return true;
            case 14:
                // Replies false when the key is unknown; otherwise it replies with the static
                // check on the entry, called with false.
                Illllllll keyCheck = (Illllllll) msg.obj;
                Illlllllllllllllllllllllllll<?> apiKey2 = keyCheck.Illllllllllllllllllllllllllll();
                if (!Illlllllllllll_2.containsKey(apiKey2)) {
                    keyCheck.Illlllllllllllllllllllllllll().Illllllllllllllllllllllllll(false);
                } else {
                    if (IIlllllllll.O0000000000(Illlllllllllll_2.get(apiKey2), false)) {
                        checkResult = true;
                    }
                    keyCheck.Illlllllllllllllllllllllllll().Illllllllllllllllllllllllll(checkResult);
                }
                return true;
            case 15:
                IIlllllll keyedMessage = (IIlllllll) msg.obj;
                // Messages 15 and 16 pass the keyed message to its entry only when that entry
                // still exists.
                if (Illlllllllllll_2.containsKey(IIlllllll.Illlllllllllllllllllllllllll(keyedMessage))) {
                    IIlllllllll.Illll(Illlllllllllll_2.get(IIlllllll.Illlllllllllllllllllllllllll(keyedMessage)), keyedMessage);
                }
                return true;
            case 16:
                IIlllllll keyedMessage2 = (IIlllllll) msg.obj;
                if (Illlllllllllll_2.containsKey(IIlllllll.Illlllllllllllllllllllllllll(keyedMessage2))) {
                    IIlllllllll.Illl(Illlllllllllll_2.get(IIlllllll.Illlllllllllllllllllllllllll(keyedMessage2)), keyedMessage2);
                }
                return true;
            case 17:
                Illllllllllllllllll();
                return true;
            case 18:
                O000000000 invocationEvent = (O000000000) msg.obj;
                // A zero value here sends this invocation at once as its own one-item batch and
                // leaves any pending batch untouched.
                if (invocationEvent.Illllllllllllllllllllllllll == 0) {
                    TelemetryData telemetryData2 = new TelemetryData(invocationEvent.Illlllllllllllllllllllllllll, Arrays.asList(invocationEvent.Illllllllllllllllllllllllllll));
                    Illlllllllllllllllll().Illllllllllllllllllllllllllll(telemetryData2);
                } else {
                    TelemetryData telemetryData3 = Illllllllllllllllllll;
                    if (telemetryData3 != null) {
                        List<MethodInvocation> methodInvocations = telemetryData3.Illllllllllllllllllllllllll();
                        // A batch with another version or a full batch is sent before a new one starts.
                        if (Illllllllllllllllllll.Illllllllllllllllllllllllllll() != invocationEvent.Illlllllllllllllllllllllllll || (methodInvocations != null && methodInvocations.size() >= invocationEvent.Illlllllllllllllllllllllll)) {
                            // The delayed 17 is removed before flushing, so the old timer does not
                            // fire against the batch started below.
                            Illlllllll.removeMessages(17);
                            Illllllllllllllllll();
                        } else {
                            Illllllllllllllllllll.Illlllllllllllllllllllllll(invocationEvent.Illllllllllllllllllllllllllll);
                        }
                    }
                    // Runs when no batch was pending or one was just flushed: it starts a new
                    // batch with this invocation and schedules message 17 to send it.
                    if (Illllllllllllllllllll == null) {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(invocationEvent.Illllllllllllllllllllllllllll);
                        Illllllllllllllllllll = new TelemetryData(invocationEvent.Illlllllllllllllllllllllllll, arrayList);
                        Handler handler3 = Illlllllll;
                        handler3.sendMessageDelayed(handler3.obtainMessage(17), invocationEvent.Illllllllllllllllllllllllll);
                    }
                }
                return true;
            case 19:
                // Clears the flag, so Illlllllllllllllllllllll() can return true again.
                Illlllllllllllllllllll_3 = false;
                return true;
            default:
                // The capacity of 31 is enough for the text and any int value.
                StringBuilder sb3 = new StringBuilder(31);
                sb3.append("Unknown message id: ");
                sb3.append(what);
                Log.w("GoogleApiManager", sb3.toString());
                return false;
        }
    }

    // Accessors used by the other classes of this package.
    static void IIlllllllll(GoogleApiManager manager, boolean value) {
        // Sets the flag to true whatever value is passed in.
        manager.Illlllllllllllllllllll_3 = true;
    }

    /**
     * Returns the lock-guarded set itself, so callers must hold the lock from Illl() while using
     * it.
     */
    static Set Il(GoogleApiManager manager) {
        return manager.Illlllllllll;
    }

    /**
     * Returns the live entry map, not a copy.
     */
    static Map Ill(GoogleApiManager manager) {
        return manager.Illlllllllllll_2;
    }

    static Object Illl() {
        return Illllllllllllllllllllllllll_3;
    }

    static com.google.android.gms.common.internal.IIllllllll Illll(GoogleApiManager manager) {
        return manager.Illllllllllllllll;
    }

    static Illlllllll Illlllll(GoogleApiManager manager) {
        return manager.Illllllllllll;
    }

    static Status Illllllll(Illlllllllllllllllllllllllll apiKey, ConnectionResult result) {
        return Illlllllllllllllllllll(apiKey, result);
    }

    static Status Illlllllll() {
        return Illlllllllllllllllllllllllll_3;
    }

    static com.google.android.gms.common.GoogleApiAvailability Illllllllll(GoogleApiManager manager) {
        return manager.Illlllllllllllllll;
    }

    static Handler Illlllllllll(GoogleApiManager manager) {
        return manager.Illlllllll;
    }

    static Context Illllllllllll(GoogleApiManager manager) {
        return manager.Illllllllllllllllll;
    }

    static long Illlllllllllll(GoogleApiManager manager) {
        return manager.Illllllllllllllllllllll;
    }

    static long Illllllllllllll(GoogleApiManager manager) {
        return manager.Illlllllllllllllllllllll_3;
    }

    static long Illlllllllllllll(GoogleApiManager manager) {
        return manager.Illllllllllllllllllllllll;
    }

    static boolean Illllllllllllllllllllllll(GoogleApiManager manager) {
        return manager.Illllllll;
    }
}
