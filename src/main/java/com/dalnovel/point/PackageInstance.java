/*
 * Keeps one PackageInstance per package name in a static map and creates it on first request
 * through PackageHelper.getConnectedPackage. The one-argument getInstance resolves the caller's
 * own package and records it in currentPackageName before delegating.
 */
package com.dalnovel.point;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 模板描述: PackageHelper的一个实例管理器
 */

public class PackageInstance extends PackageInstanceBase {
    private PackageHelper helper;
    private static final Object lock = new Object();
    private static final Map<String, PackageInstanceBase> instances = new HashMap<>();
    private static String currentPackageName;

    public static PackageInstanceBase getInstance(Context context) {
        // The application context, when present, is used both to read the package name and to
        // build any new instance.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }

        currentPackageName = context.getPackageName();
        return getInstance(context,currentPackageName);
    }

    public static PackageInstanceBase getInstance(Context context, String packageName) {
        // TextUtils.isEmpty is true for null as well, so a null or empty name both throw.
        if(TextUtils.isEmpty(packageName)){
            throw new IllegalArgumentException("packageName can not be empty");
        }

        // The check and the insert happen under one lock, so concurrent callers with the same name
        // get the same instance; no entry is ever removed.
        synchronized (lock) {
            if (!instances.containsKey(packageName)) {
                instances.put(packageName, new PackageInstance(context,packageName));
            }
            return instances.get(packageName);
        }
    }

    private PackageInstance(Context context, String packageName) {
        helper = PackageHelper.getConnectedPackage(context, packageName);
    }


}
