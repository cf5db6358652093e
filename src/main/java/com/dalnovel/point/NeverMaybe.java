/*
 * A shared observable that only calls onSubscribe with Completions.NEVER and never emits a value,
 * error or completion.
 */
package com.dalnovel.point;

public final class NeverMaybe extends Observable<Object> {

    public static final Observable<Object> INSTANCE = new NeverMaybe();

    private NeverMaybe() { }

    @Override protected void subscribeActual(StreamObserver<? super Object> observer) {
        observer.onSubscribe(Completions.NEVER);
    }

}
