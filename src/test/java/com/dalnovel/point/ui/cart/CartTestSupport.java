package com.dalnovel.point.ui.cart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.Observable;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RouterEntry;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.data.account.entity.AddressBean;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.point.data.cart.entity.SubmitOrderResponse;
import com.dalnovel.stub.server.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the cart, checkout, payment and recharge tests: the shop server replacement, a user
 * logged in through it (token kept as the app's log-in keeps it), calls through the app's own services,
 * screens opened by their routes, and the main looper idled until the network answer is in.
 */
public final class CartTestSupport {
    private CartTestSupport() {
    }

    /** Starts the server and points the app's server setting at it. */
    public static ShopServer startServer() {
        ShopServer server = ShopServer.start();
        System.setProperty(OkHttpManager.SERVER_PROPERTY, server.baseUrl());
        return server;
    }

    /** Registers a new user by e-mail on the server and stores it in UserManager as the app's log-in does. */
    public static String login(String email) {
        UserBean u = call(OkHttpManager.getInstance().create(ShopApi.class)
                .registerByEmail(RequestBuilder.fromJson("{\"userEmail\":\"" + email + "\",\"password\":\"secret1\"}")));
        UserManager.getInstance().setEmail(u.getUserEmail()).setUserId(u.getUserId()).setUserToken(u.getToken())
                .setUserName(u.getUserName()).commit();
        return u.getToken();
    }

    /** Puts num of the SKU into the logged-in user's cart through the app's add-to-cart call. */
    public static void addToCart(long skuId, int num) {
        call(OkHttpManager.getInstance().create(GoodsApi.class)
                .addCart(RequestBuilder.fromJson("{\"skuId\":" + skuId + ",\"num\":" + num + "}")));
    }

    /** Saves a delivery address (Riyadh) for the logged-in user and returns it as the server saved it. */
    public static AddressBean addAddress() {
        return call(OkHttpManager.getInstance().create(ShopApi.class).saveUserAddress(RequestBuilder.fromJson(
                "{\"firstName\":\"Sara\",\"lastName\":\"Ali\",\"userPhone\":\"512345678\",\"provinceId\":10,\"cityId\":11,\"defaultAddress\":0}")));
    }

    /** Orders the whole cart with the payment method and returns the server's answer. */
    public static SubmitOrderResponse submitOrder(int paymentId) {
        return call(OkHttpManager.getInstance().create(CartApi.class)
                .submitOrder(RequestBuilder.fromJson("{\"paymentId\":" + paymentId + "}")));
    }

    /** The data of one call, waited for (10 s); a refused call fails with the server's message. */
    public static <T> T call(Observable<NetResponseWithData<T>> call) {
        AtomicReference<Object> out = new AtomicReference<>();
        call.subscribe(out::set, out::set);
        idleUntil(() -> out.get() != null, 10_000);
        if (out.get() instanceof Throwable) {
            throw new AssertionError((Throwable) out.get());
        }
        return ((NetResponseWithData<T>) out.get()).getData();
    }

    /** Starts the route as the navigator does and creates the activity it starts. */
    public static <A extends Activity> A open(String path, ViewParamsModel params) {
        RouterEntry.navigate(RuntimeEnvironment.getApplication(),
                RouterEntry.build(path).withParcelable(ViewParamsModel.KEY_VIEW_PARAMS_MODEL, params), -1);
        return (A) next();
    }

    /** Creates the activity the app started last (fails when none was started). */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (the app's clock moving on) until the condition holds or the time is up. */
    public static void idleUntil(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        // the app's clock moves at least as far as the wait, however busy the machine
        for (long idled = 0; !done.getAsBoolean() && (System.currentTimeMillis() < end || idled < millis); idled += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Pulls the view's content down by a finger's drag and lets go, as a user refreshes a list. */
    public static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 60, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 160, 60 + i * 20, 0));
            idleUntil(() -> false, 16);
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 160, 460, 0));
    }

    /** Turns the app's notifications off, as a user may have, with the system's notification settings there to open. */
    public static void notificationsOff() {
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.NotificationSettings";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS), settings);
    }

    /** The text of the app's latest toast (a custom view), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : texts(toast.getView()).replace("|", "");
    }

    /** The visible texts under the view, joined by '|'. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
