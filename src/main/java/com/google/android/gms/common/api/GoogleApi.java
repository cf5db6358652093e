/*
 * Binds one Api and its options to the GoogleApiManager obtained for the application context, and
 * sends API calls through that manager. Every public constructor ends in the private one, which
 * checks its inputs, keeps the application context, reads the caller's attribution tag on Android
 * R and later, builds an ApiKey from the api, options and tag, takes an id from the manager and
 * registers this instance last. doRead and doBestEffortWrite hand a TaskApiCall to the manager
 * with a call type and return a Task. Illllllllllllllllll and Illlllllllllllllll build connection
 * objects from ClientSettings derived from the options' account and scopes.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.IIllll;
import com.google.android.gms.common.api.internal.IIlllllllll;
import com.google.android.gms.common.api.internal.Illlllllll;
import com.google.android.gms.common.api.internal.NonGmsServiceBrokerClient;
import com.google.android.gms.common.api.internal.O0;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Set;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public abstract class GoogleApi<O extends Api.ApiOptions> {

    /**
     * Holds the application context rather than the passed one, so an Activity given to a
     * constructor is not kept in this field.
     */
    private final Context Illllllllllllllllllllllllllll_4;
    /**
     * Attribution tag read from the caller's context. It is null below Android R or when the
     * reflective lookup fails, and it is part of the ApiKey and is copied onto built clients.
     */
    private final String Illlllllllllllllllllllllllll_3;
    private final Api<O> Illllllllllllllllllllllllll_3;
    private final O Illlllllllllllllllllllllll_3;
    private final Looper Illlllllllllllllllllllll;
    private final ApiKey<O> Illllllllllllllllllllllll;
    @NotOnlyInitialized
    private final Illlllllllllllllllllllllll Illlllllllllllllllllll;
    private final StatusExceptionMapper Illllllllllllllllllll;
    protected final GoogleApiManager Illlllllllllllllllll;
    /**
     * Id handed out by the manager at construction and returned by Illlllllllllllllllll().
     */
    private final int Illllllllllllllllllllll_3;


    /**
     * Passes a null activity, so the Activity-only step in the private constructor is skipped.
     */
    public GoogleApi(
            Context context,
            Api<O> api,
            O options,
            Settings settings) {
        this(context, null, api, options, settings);
    }

    /**
     * Builds Settings from the given mapper and the activity's main looper. A null mapper fails in
     * the builder's null check.
     */
    @Deprecated
    public GoogleApi(
            Activity activity,
            Api<O> api,
            O options,
            StatusExceptionMapper exceptionProvider) {
        this(activity, api, options, new Settings.Builder()
                .Illllllllllllllllllllllllll(exceptionProvider)
                .setLooper(activity.getMainLooper())
                .build());
    }

    public GoogleApi(
            Activity activity,
            Api<O> api,
            O options,
            Settings settings) {
        // The activity serves as both the Context and the Activity, so the Activity-only step can
        // run.
        this(activity, activity, api, options, settings);
    }

    // 最终的构造方法，同时接收 Context 和 Activity 两个参数。
    private GoogleApi(
            Context context,
            Activity activity,
            Api<O> api,
            O options,
            Settings settings) {
        Preconditions.checkNotNull(context, "Null context is not permitted.");
        Preconditions.checkNotNull(api, "Api must not be null.");
        Preconditions.checkNotNull(settings, "Settings must not be null; use Settings.DEFAULT_SETTINGS instead.");

        this.Illllllllllllllllllllllllllll_4 = context.getApplicationContext();

        String attributionTag = null;
        // getAttributionTag is called through reflection because the method exists only from
        // Android R. Any of the three reflective failures leaves the tag null instead of failing
        // construction.
        if (PlatformVersion.isAtLeastR()) {
            try {
                // 如果操作系统版本在R或以上，那么把该Context（传进来的那个Context）的attributionTag记录下来。
                attributionTag = (String) Context.class.getMethod("getAttributionTag").invoke(context);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
            }
        }
        this.Illlllllllllllllllllllllllll_3 = attributionTag;

        this.Illllllllllllllllllllllllll_3 = api;
        this.Illlllllllllllllllllllllll_3 = options;
        // Looper from Settings. Settings.Builder.build() falls back to the main looper when none
        // was set.
        this.Illlllllllllllllllllllll = settings.Illllllllllllllllllllllllll;
        this.Illllllllllllllllllllllll = ApiKey.Illllllllllllllllllllllllllll(api, options, attributionTag);
        this.Illlllllllllllllllllll = new IIllll<>(this);
        this.Illlllllllllllllllll = GoogleApiManager.Illlll(this.Illllllllllllllllllllllllllll_4);
        this.Illllllllllllllllllllll_3 = Illlllllllllllllllll.Illllllllllllllll();
        this.Illllllllllllllllllll = settings.Illlllllllllllllllllllllllll;

        // 仅在主线程中、由非 GoogleApiActivity 的 Activity 创建时执行。
        if (activity != null && !(activity instanceof GoogleApiActivity) && Looper.myLooper() == Looper.getMainLooper()) {
            Illlllllll.Illllllll(activity, Illlllllllllllllllll, Illllllllllllllllllllllll);
        }

        // Registration runs after every field is assigned, so anything the manager reads from this
        // instance is already set.
        Illlllllllllllllllll.Illlllllllllllllllllllllllll(this);
    }

    /**
     * Read calls use call type 0. The returned Task completes only when the manager sets the
     * completion source.
     */
    public <TResult, A extends Api.AnyClient> Task<TResult> doRead(TaskApiCall<A, TResult> read) {
        return this.Illlllllllllllll(0, read);
    }

    /**
     * Creates a fresh completion source for each call and returns its task at once. The Settings'
     * exception mapper goes to the manager with the call.
     */
    private final <TResult, A extends Api.AnyClient> Task<TResult> Illlllllllllllll(int type, TaskApiCall<A, TResult> read) {
        TaskCompletionSource<TResult> taskCompletionSource = new TaskCompletionSource<>();
        Illlllllllllllllllll.IIlllllll(this, type, read, taskCompletionSource, this.Illllllllllllllllllll);
        return taskCompletionSource.getTask();
    }

    /**
     * Calls object.Illllllllllllllllll() before the manager sees the object, then returns the same
     * object so the caller can keep using it.
     */
    private final <A extends Api.AnyClient, T extends com.google.android.gms.common.api.internal.Illlllllllllllllllllllllll<? extends Result, A>> T Illllllllllllllll(int method, T object) {
        object.Illllllllllllllllll();
        Illlllllllllllllllll.IIllllllll(this, method, object);
        return object;
    }

    public <A extends Api.AnyClient, T extends com.google.android.gms.common.api.internal.Illlllllllllllllllllllllll<? extends Result, A>> T Illllllllllllllllllllllll(T object) {
        return this.Illllllllllllllll(0, object);
    }


    /**
     * Same path as doRead, but with call type 2.
     */
    public <TResult, A extends Api.AnyClient> Task<TResult> doBestEffortWrite(TaskApiCall<A, TResult> object) {
        return this.Illlllllllllllll(2, object);
    }

    public final int Illlllllllllllllllll() {
        return this.Illllllllllllllllllllll_3;
    }


    public Looper getLooper() {
        return this.Illlllllllllllllllllllll;
    }


    protected String Illlllllllllllllllllll() {
        return this.Illlllllllllllllllllllllllll_3;
    }

    public final ApiKey<O> getApiKey() {
        return this.Illllllllllllllllllllllll;
    }


    public Illlllllllllllllllllllllll Illlllllllllllllllllllllllll() {
        return this.Illlllllllllllllllllll;
    }

    public final O0 Illlllllllllllllll(Context context, Handler handler) {
        ClientSettings clientSettings = this.Illllllllllllllllllllllllll().build();
        return new O0(context, handler, clientSettings);
    }

    /**
     * The api's builder must be non-null, or Preconditions.checkNotNull throws. apiEntry fills two
     * parameters of buildClient. The tag is applied only when it is non-null, by the setter that
     * matches the client's type, so a client of neither type gets no tag.
     */
    public final Api.Client Illllllllllllllllll(Looper looper, IIlllllllll<O> apiEntry) {
        ClientSettings clientSettings = this.Illllllllllllllllllllllllll().build();
        Api.Client client = Preconditions.checkNotNull(this.Illllllllllllllllllllllllll_3.Illllllllllllllllllllllllllll())
                .buildClient(this.Illllllllllllllllllllllllllll_4, looper, clientSettings, this.Illlllllllllllllllllllllll_3, apiEntry, apiEntry);
        String attributionTag = this.Illlllllllllllllllllll();
        // 若 attributionTag 不为空，则按 client 的类型为其设置 attributionTag。
        if (attributionTag != null && client instanceof BaseGmsClient) {
            ((BaseGmsClient)client).setAttributionTag(attributionTag);
        }

        if (attributionTag != null && client instanceof NonGmsServiceBrokerClient) {
            ((NonGmsServiceBrokerClient)client).Illllllllllllll(attributionTag);
        }

        return client;
    }

    /**
     * Picks the account in order. If the options expose a non-null GoogleSignInAccount, its
     * account is used; otherwise HasAccountOptions supplies it; otherwise it stays null. Options
     * that implement only the sign-in interface and return null therefore leave the account null.
     */
    protected ClientSettings.Builder Illllllllllllllllllllllllll() {
        Set<Scope> set;
        // Builder Pattern。 Builder构造器的build方法，构造出ClientSettings对象。
        ClientSettings.Builder clientSettingsBuilder = new ClientSettings.Builder();
        GoogleSignInAccount googleSignInAccount;
        Account account = null;
        if (this.Illlllllllllllllllllllllll_3 instanceof Api.ApiOptions.HasGoogleSignInAccountOptions &&
                (googleSignInAccount = ((Api.ApiOptions.HasGoogleSignInAccountOptions)this.Illlllllllllllllllllllllll_3).getGoogleSignInAccount()) != null) {
            account = googleSignInAccount.getAccount();
        } else if (this.Illlllllllllllllllllllllll_3 instanceof Api.ApiOptions.HasAccountOptions) {
            account = ((Api.ApiOptions.HasAccountOptions)this.Illlllllllllllllllllllllll_3).getAccount();
        }
        clientSettingsBuilder.Illlllllllllllllllllllllll(account);
        if (this.Illlllllllllllllllllllllll_3 instanceof Api.ApiOptions.HasGoogleSignInAccountOptions) {
            GoogleSignInAccount tmpAccount = ((Api.ApiOptions.HasGoogleSignInAccountOptions)this.Illlllllllllllllllllllllll_3).getGoogleSignInAccount();
            // A null sign-in account yields an empty scope set rather than null.
            set = tmpAccount == null ? Collections.emptySet() : tmpAccount.Illllll();
        } else {
            // options 不提供 GoogleSignInAccount 时，直接取空集合。
            set = Collections.emptySet();
        }
        clientSettingsBuilder.Illllllllllllllllllllllllll(set);
        // The class name and package name come from the application context, not from the caller's
        // context.
        clientSettingsBuilder.Illllllllllllllllllllllll(Illllllllllllllllllllllllllll_4.getClass().getName());
        clientSettingsBuilder.Illlllllllllllllllllllllllll(Illllllllllllllllllllllllllll_4.getPackageName());
        return clientSettingsBuilder;
    }

    public static class Settings {
        /**
         * Equivalent to a builder with nothing set, which gives an ApiExceptionMapper and the main
         * looper.
         */
        public static final Settings DEFAULT_SETTINGS = new Settings.Builder().build();
        public final StatusExceptionMapper Illlllllllllllllllllllllllll;
        public final Looper Illllllllllllllllllllllllll;

        private Settings(StatusExceptionMapper mapper, Account account, Looper looper) {
            this.Illlllllllllllllllllllllllll = mapper;
            this.Illllllllllllllllllllllllll = looper;
        }

        /**
         * The overload that build() calls, passing null as the last argument.
         */
        Settings(StatusExceptionMapper mapper, Account account, Looper looper, Illllllllllllllllll marker) {
            this(mapper, (Account)null, looper);
        }

        public static class Builder {
            private StatusExceptionMapper Illllllllllllllllllllllllllll;
            private Looper Illlllllllllllllllllllllllll;

            /**
             * Rejects null and returns the builder for chaining.
             */
            public GoogleApi.Settings.Builder Illllllllllllllllllllllllll(StatusExceptionMapper exceptionMapper) {
                Preconditions.checkNotNull(exceptionMapper, "StatusExceptionMapper must not be null.");
                this.Illllllllllllllllllllllllllll = exceptionMapper;
                return this;
            }

            public GoogleApi.Settings.Builder setLooper(Looper looper) {
                Preconditions.checkNotNull(looper, "Looper must not be null.");
                this.Illlllllllllllllllllllllllll = looper;
                return this;
            }

            /**
             * The defaults are written back into the builder's fields, so a later build() on the
             * same builder reuses them.
             */
            public GoogleApi.Settings build() {
                // 这里，如果未设置 StatusExceptionMapper，那么构造默认的。
                if (this.Illllllllllllllllllllllllllll == null) {
                    this.Illllllllllllllllllllllllllll = new ApiExceptionMapper();
                }

                if (this.Illlllllllllllllllllllllllll == null) {
                    this.Illlllllllllllllllllllllllll = Looper.getMainLooper();
                }

                return new GoogleApi.Settings(this.Illllllllllllllllllllllllllll, (Account)null, this.Illlllllllllllllllllllllllll, (Illllllllllllllllll)null);
            }
        }
    }
}
