package com.dalnovel.point

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Periodically checks whether this process is reported as not responding
 * and reports the main thread's trace when it is.
 */
object AnrWatchdog {
    // UID of the current process
    private val uid = Process.myUid()

    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    private var lastTrace: String? = "" // Last reported trace, so the same one is not reported twice

    // Periodic check run on the scheduler
    private val checkTask = Runnable {
        // Any exception is swallowed so a failed check never cancels the periodic schedule.
        try {
            val activityManager = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            checkProcessErrors(activityManager)
        } catch (ignored: Exception) {}
    }

    @JvmStatic
    fun start() {
        // Fixed delay, not fixed rate: a slow check postpones the next one instead of letting runs
        // pile up on the single scheduler thread.
        scheduler.scheduleWithFixedDelay(checkTask, 0, 500, TimeUnit.MILLISECONDS)
    }

    @JvmStatic
    fun checkProcessErrors(activityManager: ActivityManager?) {
        val errors = activityManager?.processesInErrorState ?: return
        for (p in errors) {
            if (p.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) continue
            // Error entries can describe other apps' processes, so only entries with this
            // process's UID are handled.
            if (p.uid != uid) continue

            // Report only a new trace, and only while the main thread is blocked
            val mainThread = Looper.getMainLooper().thread
            val trace = InstrumentUtility.getStackTrace(mainThread)
            // An unchanged trace is skipped before the blocked check, so a hang that persists
            // across checks is reported once, not every 500 ms.
            if (trace == lastTrace) continue
            if (!InstrumentUtility.isSDKRelatedThread(mainThread)) continue
            // Updated only after the blocked check passes.
            lastTrace = trace

            val meta = p.shortMsg
            InstrumentData.Builder.build(meta, trace).save()
        }
    }
}
