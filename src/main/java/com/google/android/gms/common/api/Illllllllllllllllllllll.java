/*
 * Holds a single result of type T. It is null until setResult is called, and subclasses read it
 * through getResult.
 */
package com.google.android.gms.common.api;

public class Illllllllllllllllllllll<T extends Result> {
    private T Illllllllllllllllllllllllllll;

    public void setResult(T result) {
        this.Illllllllllllllllllllllllllll = result;
    }

    protected T getResult() {
        return this.Illllllllllllllllllllllllllll;
    }
}
