/*
 * Static helpers for process and app state: ending the current process at once or after a delay,
 * checking whether this process is the package's main process, checking whether the package owns
 * the top task, finding a process name by pid and reading the version name. killAfter chooses
 * between killApp and killAppDelayed, and isMainProcess relies on getProcessNameByPid. No state is
 * kept between calls.
 */
package com.dalnovel.point;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface ActivityUtil {

    static void killApp() {
        // Kills this process by its own pid and then also calls System.exit(0).
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 多少ms后退出app
     * @param delay
     */
    @SuppressLint("CheckResult")
    static void killAppDelayed(long delay){
        // Emits once after delay ms, switches to the main-thread scheduler and then calls killApp;
        // the returned subscription is discarded, so the pending exit cannot be cancelled from
        // here.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(MainThreadScheduler.get())
                .subscribe(it -> killApp());
    }

    /**
     * 判断当前进程名是否与该 context 的包名一致
     * @param context
     */
    static boolean isMainProcess(Context context) {
        if(context == null){
            return false;
        }
        // An empty package name counts as the main process without any pid lookup.
        String processName = context.getPackageName();
        if(TextUtils.isEmpty(processName)){
            return true;
        }

        int pid = android.os.Process.myPid();
        // If the pid is missing from the running-process list, curProcess is null and the equals
        // check below gives false.
        String curProcess = getProcessNameByPid(context, pid);
        return processName.equals(curProcess);
    }

    static boolean isTopActivity(Context context){
        if(context == null){
            return false;
        }
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        //获取当前运行的任务信息
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = am.getRunningTasks(1);
        if(runningTaskInfoList == null){
            return false;
        }
        if (runningTaskInfoList.isEmpty()) {
            return false;
        } else {
            if(runningTaskInfoList.get(0) == null){
                return false;
            }

            ComponentName runningTopActivity = runningTaskInfoList.get(0).topActivity;
            if(runningTopActivity == null){
                return false;
            }

            if(!context.getPackageName().equals(runningTopActivity.getPackageName())){
                return false;
            }
        }

        return true;
    }

    static String getDeviceInfo(){
        Context context = AppInfoHolder.getInstance();
        return DeviceUtils.getDeviceInfo(context);
    }

    /**
     * 退出App
     * @param delayMs 为0时立即退出,否则延时delayMs ms后退出
     */
    static void killAfter(long delayMs){
        // Zero or a negative delay exits at once; killAfter(500) schedules the exit 500 ms later.
        if(delayMs <= 0){
            killApp();
        }else {
            killAppDelayed(delayMs);
        }
    }

    static String getProcessNameByPid(Context context, int pid) {
        if (context == null) {
            return null;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }

        final List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
        if (procList == null) {
            return null;
        }

        // Null entries are skipped, and the first entry whose pid matches wins.
        for (int i = 0; i < procList.size(); i++) {
            ActivityManager.RunningAppProcessInfo info = procList.get(i);
            if (info == null) {
                continue;
            }

            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
    static String getVersionName(Context context){
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // An empty string is returned when the package lookup threw.
        String version = pi != null ? pi.versionName:"";
        return version;

    }

}
