/*
 * Logs its text at info level under tag TextTask, then throws a NullPointerException.
 */
package com.dalnovel.point;

import android.util.Log;

public final class TextTask implements Runnable {
    public final String text;

    public TextTask(String text) {
        this.text = text;
    }

    @Override
    public final void run() {
        Log.i("TextTask", this.text);
        throw null;
    }
}
