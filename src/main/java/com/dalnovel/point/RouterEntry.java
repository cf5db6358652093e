/*
 * init must run first: it walks the class directories reachable from the loader, and readRoute
 * parses every class file that carries the Route descriptor into ROUTES. build turns a path into a
 * Postcard from that table. navigate then reports a lost path, creates a fragment or other object,
 * or runs the interceptors and starts an activity. navigateTo, openFragment and the dialog methods
 * record the caller's trace as the previous screen before navigating with request code 2001.
 */
package com.dalnovel.point;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.dalnovel.base.arouter.interceptor.ActivityExtraInterceptor;
import com.dalnovel.base.analytics.model.ViewTraceModel;
import com.dalnovel.base.arouter.interceptor.ActivityParamsInterceptor;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.bottomsheet.FragmentSheetDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * The navigator's core: the route table (every class of the app marked with {@code @Route}, read
 * from the compiled classes, since the annotation is kept in the class files only), the interceptor
 * chain, the lost-route service, and the starting of activities, fragments and dialogs by path.
 */
public final class RouterEntry {
    /**
     * The internal descriptor of the Route annotation; it pre-filters class files by their raw
     * text and picks the Route annotation out of a class's annotations.
     */
    private static final String ROUTE_DESC = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    /** path -> {class name, extras} */
    private static final Map<String, Object[]> ROUTES = new HashMap<>();
    /**
     * Run in this order for every activity route; each must report synchronously, because navigate
     * checks the outcome as soon as process returns.
     */
    private static final IInterceptor[] INTERCEPTORS = {new ActivityParamsInterceptor(), new ActivityExtraInterceptor()};

    private RouterEntry() {
    }

    /** Reads the route table from the app's compiled classes, once per process. */
    public static synchronized void init(ClassLoader loader) throws IOException {
        // A filled table means init has already run; if a scan found no routes, a later call scans
        // again.
        if (!ROUTES.isEmpty()) return;
        Enumeration<URL> roots = loader.getResources("com/dalnovel");
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            // Only directory roots are walked; roots inside archives, such as jar URLs, are
            // skipped.
            if ("file".equals(url.getProtocol())) {
                scanDir(new File(url.getPath()));
            }
        }
    }

    private static void scanDir(File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                scanDir(f);
            } else if (f.getName().endsWith(".class")) {
                byte[] b = Files.readAllBytes(f.toPath());
                // ISO-8859-1 maps each byte to exactly one char, so the descriptor can be found in
                // the raw bytes without decoding errors, and only matching files are parsed.
                if (new String(b, StandardCharsets.ISO_8859_1).contains(ROUTE_DESC)) {
                    readRoute(new DataInputStream(new ByteArrayInputStream(b)));
                }
            }
        }
    }

    /** Walks a class file to its class annotations and records the path and extras of its {@code @Route}. */
    private static void readRoute(DataInputStream in) throws IOException {
        // Skips the four-byte magic number and the two two-byte version numbers.
        in.skipBytes(8);
        int count = in.readUnsignedShort();
        Object[] cp = new Object[count];
        // Constant pool indices start at 1. Only Utf8 (tag 1), Integer (3) and Class (7) entries
        // are kept; every other entry is skipped by its fixed size.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            if (tag == 1) cp[i] = in.readUTF();
            else if (tag == 3) cp[i] = in.readInt();
            else if (tag == 7) cp[i] = new int[]{in.readUnsignedShort()};
            else if (tag == 5 || tag == 6) { in.skipBytes(8); i++; }
            else if (tag == 15) in.skipBytes(3);
            else if (tag == 8 || tag == 16 || tag == 19 || tag == 20) in.skipBytes(2);
            else in.skipBytes(4);
        }
        // Skips the access flags. this_class then points to a Class entry whose Utf8 name, for
        // example com/dalnovel/x/Foo, becomes com.dalnovel.x.Foo.
        in.skipBytes(2);
        String name = ((String) cp[((int[]) cp[in.readUnsignedShort()])[0]]).replace('/', '.');
        in.skipBytes(2);
        in.skipBytes(2 * in.readUnsignedShort());
        // Fields first, then methods: each has six bytes of flags, name and descriptor, followed
        // by attributes that are skipped using their four-byte lengths.
        for (int m = 0; m < 2; m++) {
            for (int n = in.readUnsignedShort(); n > 0; n--) {
                in.skipBytes(6);
                for (int a = in.readUnsignedShort(); a > 0; a--) {
                    in.skipBytes(2);
                    in.skipBytes(in.readInt());
                }
            }
        }
        for (int a = in.readUnsignedShort(); a > 0; a--) {
            String attr = (String) cp[in.readUnsignedShort()];
            int len = in.readInt();
            // Route is kept in class files but not at runtime, so only RuntimeInvisibleAnnotations
            // is read; every other class attribute is skipped.
            if (!"RuntimeInvisibleAnnotations".equals(attr)) {
                in.skipBytes(len);
                continue;
            }
            for (int n = in.readUnsignedShort(); n > 0; n--) {
                // Every annotation's values are read to keep the stream aligned, but only Route's
                // path and extras are taken.
                boolean route = ROUTE_DESC.equals(cp[in.readUnsignedShort()]);
                String path = null;
                int extras = 0;
                for (int p = in.readUnsignedShort(); p > 0; p--) {
                    String key = (String) cp[in.readUnsignedShort()];
                    Object value = readValue(in, cp);
                    if (route && "path".equals(key)) path = (String) value;
                    // extras is an Integer constant; a Route without extras records 0.
                    if (route && "extras".equals(key)) extras = (Integer) value;
                }
                // When two classes declare the same path, the one scanned last wins.
                if (path != null) ROUTES.put(path, new Object[]{name, extras});
            }
        }
    }

    /**
     * A constant value returns its kept pool entry, for example a String for 's' or an Integer for
     * 'I'. Enum, nested annotation and array values are skipped and return null.
     */
    private static Object readValue(DataInputStream in, Object[] cp) throws IOException {
        int tag = in.readUnsignedByte();
        if (tag == 'e') {
            in.skipBytes(4);
        } else if (tag == '@') {
            in.skipBytes(2);
            for (int p = in.readUnsignedShort(); p > 0; p--) {
                in.skipBytes(2);
                readValue(in, cp);
            }
        } else if (tag == '[') {
            for (int n = in.readUnsignedShort(); n > 0; n--) readValue(in, cp);
        } else {
            return cp[in.readUnsignedShort()];
        }
        return null;
    }

    /** A builder for the path, carrying the route's class and extras when the path is known. */
    public static Postcard build(String path) {
        // The group is the second slash-separated part: "/base/activity/error/x" splits into "",
        // "base" and so on, giving "base"; a path with no slash gets an empty group.
        Postcard postcard = new Postcard(path, path.split("/").length > 1 ? path.split("/")[1] : "");
        Object[] route = ROUTES.get(path);
        if (route != null) {
            try {
                postcard.setDestination(Class.forName((String) route[0]));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            postcard.setExtra((Integer) route[1]);
        }
        return postcard;
    }

    /**
     * Starts the route: a lost path goes to the app's lost-route service; an activity passes the
     * interceptors first; a fragment or service route is made and returned.
     */
    public static Object navigate(Context context, Postcard postcard, int requestCode) {
        Class<?> target = postcard.getDestination();
        if (target == null) {
            // Every route is built in order to find DegradeService implementations, and each one
            // gets onLost; this loads every routed class by name.
            for (String path : ROUTES.keySet()) {
                Class<?> type = build(path).getDestination();
                if (DegradeService.class.isAssignableFrom(type)) {
                    ((DegradeService) newInstance(type)).onLost(context, postcard);
                }
            }
            return null;
        }
        // Fragments and other objects are made with their public no-argument constructor; only a
        // Fragment receives the postcard extras as its arguments.
        if (!Activity.class.isAssignableFrom(target)) {
            Object instance = newInstance(target);
            if (instance instanceof Fragment) {
                ((Fragment) instance).setArguments(postcard.getExtras());
            }
            return instance;
        }
        final boolean[] passed = {true};
        // The error screens' own routes pass: the interceptors open them for the routes they stop.
        for (IInterceptor interceptor : postcard.getPath().startsWith("/base/activity/error/") ? new IInterceptor[0] : INTERCEPTORS) {
            // Reset before each interceptor, so an interceptor that interrupts, or calls neither
            // callback before process returns, stops navigation. With two interceptors, the second
            // interrupting returns null even though the first continued.
            passed[0] = false;
            interceptor.process(postcard, new InterceptorCallback() {
                @Override
                public void onContinue(Postcard card) {
                    passed[0] = true;
                }

                @Override
                public void onInterrupt(Throwable exception) {
                    passed[0] = false;
                }
            });
            if (!passed[0]) return null;
        }
        Intent intent = new Intent(context, target).putExtras(postcard.getExtras()).addFlags(postcard.getFlags());
        // A result is requested only from an Activity context with a code of 0 or more; otherwise
        // the activity is started plainly.
        if (context instanceof Activity && requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return null;
    }

    private static Object newInstance(Class<?> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A builder for the path that carries the params, with the current screen recorded as the previous one. */
    private static Postcard buildWithParams(MvpView from, String path, ViewParamsModel params) {
        // Null params become a fresh model, and a model without a trace gets one, so the
        // previous-screen fields below always have somewhere to go.
        ViewParamsModel p = params != null ? params : new ViewParamsModel(new ViewTraceModel());
        if (p.getViewTraceModel() == null) {
            p.setViewTraceModel(new ViewTraceModel());
        }
        // Copies the caller's view code, name and page title as the previous ones; a caller
        // without a trace leaves them unchanged.
        if (from.getViewTraceModel() != null) {
            p.getViewTraceModel().setPreviousViewCode(from.getViewTraceModel().getViewCode())
                    .setPreviousViewName(from.getViewTraceModel().getViewName())
                    .setPreviousPageTitle(from.getViewTraceModel().getPageTitle());
        }
        return build(path).withParcelable(ViewParamsModel.KEY_VIEW_PARAMS_MODEL, p);
    }

    /** Screens are started for a result (2001, the app's own traced request) so that a page can answer its opener. */
    public static void navigateTo(MvpView from, String path, ViewParamsModel params, FragmentCallback<Postcard> onCallback) {
        Postcard postcard = buildWithParams(from, path, params);
        // Runs before navigating, so the callback can still add extras or flags to the postcard.
        if (onCallback != null) onCallback.call(postcard);
        navigate(from.getActivityCtx(), postcard, 2001);
    }

    public static Fragment openFragment(MvpView from, String path, ViewParamsModel params, FragmentCallback<Fragment> onCallback) {
        // navigate returns null for activity or lost paths, so fragment is then null and the
        // callback is skipped; a route to a non-fragment object fails the cast.
        Fragment fragment = (Fragment) navigate(from.getActivityCtx(), buildWithParams(from, path, params), 2001);
        if (fragment != null && onCallback != null) onCallback.call(fragment);
        return fragment;
    }

    public static void showDialog(MvpView from, String path, ViewParamsModel params, FragmentCallback<FragmentDialogMvpBase> onCallback) {
        show(from, (FragmentDialogMvpBase) openFragment(from, path, params, null), onCallback);
    }

    public static void showSheetDialog(MvpView from, String path, ViewParamsModel params, FragmentCallback<FragmentSheetDialogMvpBase> onCallback) {
        show(from, (FragmentSheetDialogMvpBase) openFragment(from, path, params, null), onCallback);
    }

    private static <T extends DialogFragment> void show(MvpView from, T dialog, FragmentCallback<T> onCallback) {
        // Null when the path was lost or named an activity.
        if (dialog == null) return;
        // A callback shows the dialog itself (showForResult with its own result callback).
        if (onCallback != null) onCallback.call(dialog);
        else dialog.show(((FragmentActivity) from.getActivityCtx()).getSupportFragmentManager(), dialog.getClass().getName());
    }

    /** The result data; an empty intent when there is none. */
    public static Intent buildResultIntent(MvpView from, Intent data) {
        return data != null ? data : new Intent();
    }

    /** Sets the result on the screen's activity and closes it. */
    public static void setResult(MvpView from, int resultCode, Intent data) {
        // The screen's context must be an Activity; setResult comes before finish so the result
        // reaches the opener.
        Activity activity = (Activity) from.getActivityCtx();
        activity.setResult(resultCode, buildResultIntent(from, data));
        activity.finish();
    }
}
