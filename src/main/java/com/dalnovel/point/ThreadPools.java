/*
 * Supplies a shared executor that runs tasks on the Android main thread and a factory for
 * background thread pools sized from the processor count.
 */
package com.dalnovel.point;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Helper class to get common executors/thread-pools
 */
public final class ThreadPools {
    private static final ThreadPools INSTANCE = new ThreadPools();

    private final Executor mainThreadExecutor = new MainThreadExecutor();

    static final class MainThreadExecutor implements Executor {
        private MainThreadExecutor() {
        }

        /**
         * A new Handler on the main looper is made for each task, and posting always queues the
         * command, so it runs later even when called from the main thread.
         */
        @Override
        public final void execute(Runnable command) {
            (new Handler(Looper.getMainLooper())).post(command);
        }
    }

    public static Executor mainThread() {
        return INSTANCE.mainThreadExecutor;
    }
    private static final int CPU_COUNT;
    static final int CORE_POOL_SIZE;
    static final int MAX_POOL_SIZE;
    static {
        // With 4 processors the core size is 5 and the maximum 9.
        CPU_COUNT = Runtime.getRuntime().availableProcessors();
        CORE_POOL_SIZE = CPU_COUNT + 1;
        MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    }

    /**
     * 该池子不会阻碍app退出
     */
    public static ExecutorService newBackgroundExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
                1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Core threads also end after one idle second, so an idle pool keeps no threads; with an
        // unbounded queue, tasks wait once core threads are busy instead of starting extra
        // threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
