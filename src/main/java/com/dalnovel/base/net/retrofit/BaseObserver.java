/*
 * Base for subscribers of OkHttpManager's service Observables. onSubscribe keeps the Disposable
 * that disposed() later cancels, onNext sorts replies by their envelope code, and onError turns
 * any failure into a toast. Subclasses implement only onSucceed and may override onError, which
 * also receives server-code failures because onNext routes them there.
 */
package com.dalnovel.base.net.retrofit;

import android.util.Log;

import com.dalnovel.base.R;
import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.point.Disposable;
import com.dalnovel.point.Router;
import com.dalnovel.point.StreamObserver;
import com.dalnovel.point.ToastUtils;

import java.io.IOException;

/**
 * Observer of a server call. A reply whose envelope code is 200 goes to onSucceed; 1009 (log in
 * first) opens the log-in page, then, like any other code, reaches onError with the server's
 * message. Values that are not an envelope go to onSucceed as they are. onError shows the message, or the
 * app's network error words when the server could not be reached.
 */
public abstract class BaseObserver<T> implements StreamObserver<T> {
    /** The route of the log-in page. */
    public static final String LOGIN_PATH = "/app/ui/login/main/ActivityLogin";

    /**
     * Null until onSubscribe runs; disposed() called before then does nothing.
     */
    private Disposable disposable;

    protected abstract void onSucceed(T t);

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        // NetResponseWithData is also a NetResponse, so payload replies are checked the same way;
        // a retrofit2.Response from a raw service method is not, and always goes to onSucceed.
        if (!(t instanceof NetResponse) || ((NetResponse) t).getCode() == NetResponse.CODE_SUCCESS) {
            onSucceed(t);
            return;
        }
        NetResponse response = (NetResponse) t;
        if (response.getCode() == NetResponse.CODE_NEED_LOGIN) {
            Router.build(LOGIN_PATH).navigate();
        }
        // A null server message makes an Exception without a message, which onError logs without
        // showing a toast.
        onError(new Exception(response.getMessage()));
    }

    @Override
    public void onError(Throwable e) {
        Log.w("BaseObserver", "request failed", e);
        // OkHttpManager reports connection failures as IOException, so these get the generic
        // network tip instead of their technical message.
        if (e instanceof IOException) {
            ToastUtils.showResource(R.string.app_tip_netError);
        } else if (e.getMessage() != null && !e.getMessage().isEmpty()) {
            ToastUtils.showText(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    /** Stops the request this observer is subscribed to. */
    public void disposed() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
