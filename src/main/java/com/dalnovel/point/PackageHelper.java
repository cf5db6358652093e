/*
 * Wraps the PackageInfo of one installed package, found through the PackageManager; the
 * constructor is private, so getConnectedPackage is the only way to get one.
 */
package com.dalnovel.point;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * A helper bound to one installed package: it holds that package's info from the PackageManager.
 */
public class PackageHelper {
    private final PackageInfo packageInfo;

    private PackageHelper(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    /**
     * Binds a helper to the installed package of that name; null when no such package is installed.
     */
    public static PackageHelper getConnectedPackage(Context context, String packageName) {
        try {
            // Flags 0 asks for the basic info only; a name that is not installed throws
            // NameNotFoundException, which becomes null, so callers must check for null.
            return new PackageHelper(context.getPackageManager().getPackageInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
