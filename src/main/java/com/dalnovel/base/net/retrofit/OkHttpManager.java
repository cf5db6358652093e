/*
 * Turns annotated service interfaces into HTTP calls. create() returns one cached dynamic proxy
 * per interface, and every proxy call goes to call(). call() reads the method's annotations and
 * arguments into an okhttp Request and returns an Observable that enqueues a new okhttp Call on
 * each subscription. onResponse reads the body, parses it with the shared Gson into the method's
 * declared type and emits it once; otherwise it reports the failure through onError. All calls
 * share one OkHttpClient, whose interceptor adds the token header.
 */
package com.dalnovel.base.net.retrofit;

import com.dalnovel.point.BodyParam;
import com.dalnovel.point.Disposable;
import com.dalnovel.point.OSBody;
import com.dalnovel.point.Observable;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RequestPath;
import com.dalnovel.point.StreamObserver;
import com.dalnovel.point.UserManager;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app's HTTP client. create(Service.class) gives an implementation of a service interface whose
 * methods, read through their Retrofit annotations (@POST/@GET, @Body, @Field, @Part, @Query,
 * @Path, @Url) or the app's own (@RequestPath/@OSBody with @BodyParam), return an Observable that
 * sends the request on okhttp when subscribed and emits the reply parsed by Gson: the envelope
 * bean, or a retrofit2.Response of it when the method asks for the raw response.
 * <p>
 * Relative paths resolve against the server base URL, read from the system property
 * {@value #SERVER_PROPERTY}. Every request carries the logged-in user's token in a "token" header.
 */
public final class OkHttpManager {
    /** The one setting of the server base URL, e.g. http://127.0.0.1:8080/. */
    public static final String SERVER_PROPERTY = "com.dalnovel.point.server";

    /**
     * Volatile, so the double-checked getInstance never hands another thread a half-built manager.
     */
    private static volatile OkHttpManager instance;

    private final OkHttpClient client;
    private final Gson gson = new Gson();
    /**
     * One proxy per interface class, shared by every caller; ConcurrentHashMap lets several
     * threads ask for services at once.
     */
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private OkHttpManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The token is read for each request, so logging in or out affects the next
                    // call without rebuilding the client; header() replaces any token header the
                    // request already had.
                    String token = UserManager.getInstance().getUserToken();
                    if (token != null && !token.isEmpty()) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
    }

    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    /** The server base URL from the {@value #SERVER_PROPERTY} system property. */
    public static HttpUrl baseUrl() {
        // Read on every call, so the property must be set before the first request. When it is
        // missing, the service method itself throws, before any Observable exists.
        String url = System.getProperty(SERVER_PROPERTY);
        if (url == null || url.isEmpty()) {
            throw new IllegalStateException("Server base URL not set: system property " + SERVER_PROPERTY);
        }
        // The trailing slash keeps the base path when relative paths resolve: a base ending in
        // /api resolves user/info under api, but without the slash it resolves beside it.
        return HttpUrl.get(url.endsWith("/") ? url : url + "/");
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        // Methods declared by Object, such as toString or hashCode, run on this manager instead of
        // sending a request. A method with no parameters gets an empty array, so call() can index
        // args safely.
        return (T) services.computeIfAbsent(service, s -> Proxy.newProxyInstance(s.getClassLoader(), new Class<?>[]{s},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args) : call(method, args == null ? new Object[0] : args)));
    }

    /**
     * createService, createServiceInterface, getService and getOkHttpClient are other names for
     * create and return the same cached proxy.
     */
    public <T> T createService(Class<T> service) {
        return create(service);
    }

    public <T> T createServiceInterface(Class<T> service) {
        return create(service);
    }

    public <T> T getService(Class<T> service) {
        return create(service);
    }

    public <T> T getOkHttpClient(Class<T> service) {
        return create(service);
    }

    /** Builds the request of one service call and the Observable that runs it. */
    private Observable<Object> call(Method method, Object[] args) {
        // Defaults to POST with an empty relative path; method annotations override these, and a
        // later path annotation wins over an earlier one.
        String verb = "POST";
        String path = "";
        FormBody.Builder form = null;
        MultipartBody.Builder multipart = null;
        for (Annotation a : method.getAnnotations()) {
            if (a instanceof POST) {
                path = ((POST) a).value();
            } else if (a instanceof GET) {
                verb = "GET";
                path = ((GET) a).value();
            } else if (a instanceof RequestPath) {
                path = ((RequestPath) a).value();
            } else if (a instanceof OSBody) {
                path = ((OSBody) a).value();
            } else if (a instanceof FormUrlEncoded) {
                form = new FormBody.Builder();
            } else if (a instanceof Multipart) {
                multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            }
        }
        RequestBody body = null;
        Annotation[][] params = method.getParameterAnnotations();
        for (int i = 0; i < params.length; i++) {
            for (Annotation a : params[i]) {
                Object arg = args[i];
                if (a instanceof Body || a instanceof BodyParam) {
                    // A RequestBody argument is sent as given, and anything else goes through
                    // RequestBuilder.build; when several parameters carry a body, the last one
                    // wins.
                    body = arg instanceof RequestBody ? (RequestBody) arg : RequestBuilder.build(arg);
                } else if (a instanceof Url) {
                    // @Url replaces the whole path, and resolving an absolute URL against the base
                    // leaves it unchanged.
                    path = String.valueOf(arg);
                } else if (a instanceof Path) {
                    // Fills a placeholder in the current path; for example, book/{id} with id 42
                    // becomes book/42.
                    path = path.replace("{" + ((Path) a).value() + "}", String.valueOf(arg));
                } else if (a instanceof Field && arg != null) {
                    form.add(((Field) a).value(), String.valueOf(arg));
                } else if (a instanceof Part && arg != null) {
                    // A List argument adds each element as its own part, and every element must be
                    // a MultipartBody.Part.
                    for (Object part : arg instanceof List ? (List<?>) arg : List.of(arg)) {
                        multipart.addPart((MultipartBody.Part) part);
                    }
                }
            }
        }
        // Query parameters are added after resolving, so they attach to the final URL; null query
        // arguments are left out.
        HttpUrl.Builder url = baseUrl().resolve(path).newBuilder();
        for (int i = 0; i < params.length; i++) {
            for (Annotation a : params[i]) {
                if (a instanceof Query && args[i] != null) {
                    url.addQueryParameter(((Query) a).value(), String.valueOf(args[i]));
                }
            }
        }
        // A form or multipart body takes precedence over a @Body argument, and form is checked
        // first.
        if (form != null) {
            body = form.build();
        } else if (multipart != null) {
            body = multipart.build();
        } else if (body == null && verb.equals("POST")) {
            // okhttp refuses a POST without a body, so a POST with no body parameters sends an
            // empty one.
            body = RequestBody.create(null, new byte[0]);
        }
        Request request = new Request.Builder().url(url.build()).method(verb, body).build();
        // The method must return a parameterized type such as Observable<Bean>; its first type
        // argument decides what Gson parses into.
        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        // raw is true for Observable<retrofit2.Response<Bean>>. In that case Bean is parsed and
        // wrapped, and HTTP errors arrive as values instead of errors.
        boolean raw = type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == retrofit2.Response.class;
        Type beanType = raw ? ((ParameterizedType) type).getActualTypeArguments()[0] : type;
        return new Observable<Object>() {
            @Override
            protected void subscribeActual(StreamObserver<? super Object> observer) {
                // A new Call per subscription means each subscribe sends the request again, which
                // lets retryWhen repeat it.
                Call call = client.newCall(request);
                // Disposing cancels the okhttp call, and the isCanceled checks below keep any late
                // result from reaching the observer.
                observer.onSubscribe(new Disposable() {
                    @Override
                    public void dispose() {
                        call.cancel();
                    }

                    @Override
                    public boolean isDisposed() {
                        return call.isCanceled();
                    }
                });
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call c, IOException e) {
                        // Cancelling a call itself leads okhttp to report a failure, so failures
                        // after dispose are dropped here.
                        if (!c.isCanceled()) {
                            observer.onError(e);
                        }
                    }

                    @Override
                    public void onResponse(Call c, Response response) {
                        Object value;
                        try (ResponseBody responseBody = response.body()) {
                            // The body is read fully into text before try-with-resources closes
                            // it, so every later step works on the string.
                            String text = responseBody.string();
                            // The raw response passed on carries no body, because its own body was
                            // read and is closed here; an error body is rebuilt from text instead.
                            Response stripped = response.newBuilder().body(null).build();
                            if (!response.isSuccessful()) {
                                retrofit2.Response<?> error = retrofit2.Response.error(
                                        ResponseBody.create(responseBody.contentType(), text), stripped);
                                if (!raw) {
                                    // On a non-2xx status, plain bean methods get an HttpException
                                    // through onError; a 500, for example, never reaches
                                    // BaseObserver's onNext.
                                    throw new HttpException(error);
                                }
                                value = error;
                            } else {
                                // A Gson parse failure is caught below and reported through
                                // onError like any other failure.
                                Object bean = gson.fromJson(text, beanType);
                                value = raw ? retrofit2.Response.success(bean, stripped) : bean;
                            }
                        } catch (Throwable e) {
                            // Also covers a failure while reading the body; after a cancel,
                            // nothing is reported.
                            if (!c.isCanceled()) {
                                observer.onError(e);
                            }
                            return;
                        }
                        // onNext is followed by onComplete, so each subscription yields exactly
                        // one value or one error.
                        if (!c.isCanceled()) {
                            observer.onNext(value);
                            observer.onComplete();
                        }
                    }
                });
            }
        };
    }
}
