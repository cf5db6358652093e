package com.dalnovel.point;

/**
 * crash 回调类, 可以在这里做异常的本地捕获操作
 */
public interface CrashHandler {

    /**
     * 异常捕获
     *
     * @param t t
     * @param e e
     */
    void uncaughtException(Thread t, Throwable e);

}
