/*
 * Static helpers for device and package facts: random UUID strings, whether a package is
 * installed, the OS release string, this app's version code, and whether the caller is on the main
 * thread. Package lookups swallow NameNotFoundException and fall back to false or 0.
 */
package com.dalnovel.point;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

public interface AppVersionUtil {

     static String generateUuid() {
        return UUID.randomUUID().toString();
    }

     /**
      * Returns true only when context is non-null, the name is non-empty and the package manager
      * finds the package; every other case returns false.
      */
     static boolean isPackageInstalled(Context context,String packageName) {
        boolean installed = false;
        if (context != null) {
            if(!TextUtils.isEmpty(packageName)){
                PackageInfo packageInfo = null;
                try{
                    packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                }catch (PackageManager.NameNotFoundException e){
                    e.printStackTrace();
                }

                if(packageInfo != null ){
                    installed = true;
                }

            }
        }


        return installed;
    }

     static String getAndroidVersion(){
        // Yields "Android " followed by the release string.
        String android= String.format("Android %s",Build.VERSION.RELEASE);
        return android;
    }

     static int getVersionCode(Context context)
    {
        PackageInfo pi = null;
        //PackageInfo系统类，包含某个已安装包的总信息
        try {
             pi= context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 0 means the lookup failed, since a real version code comes from the found package info.
        return pi == null ? 0 : pi.versionCode;
    }

     static boolean isMainThread() {
        // Compares the current thread with the main looper's thread, so it works without a
        // Handler.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

}
