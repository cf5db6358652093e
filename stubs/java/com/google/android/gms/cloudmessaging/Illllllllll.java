// Stand-in (stubs): the request base of Play services' MessengerIpcClient, missing from the tree's gms copy.
package com.google.android.gms.cloudmessaging;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One request to the Play services messenger: its id, message code and payload, completed through
 * the task source when the reply (or a failure) arrives.
 */
abstract class Illllllllll<T> {

    final int id;
    final int what;
    final Bundle data;
    final TaskCompletionSource<T> Illlllllllllllllllllllllllll = new TaskCompletionSource<>();

    Illllllllll(int id, int what, Bundle data) {
        this.id = id;
        this.what = what;
        this.data = data;
    }

    /** Whether the request is one-way (acknowledged only). */
    abstract boolean Illlllllllllllllllllllllllll();

    /** Reads the reply bundle and completes the request. */
    abstract void Illllllllllllllllllllllllllll(Bundle response);

    final void Illlllllllllllllllllllllll(T result) {
        Illlllllllllllllllllllllllll.setResult(result);
    }

    final void Illllllllllllllllllllllllll(zzq failure) {
        Illlllllllllllllllllllllllll.setException(failure);
    }

    @Override
    public String toString() {
        return "Request { what=" + what + " id=" + id + " oneWay=" + Illlllllllllllllllllllllllll() + "}";
    }
}
