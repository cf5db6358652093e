/*
 * Callback through which a subclass hands the created delegate back to its fragment.
 */
package com.google.android.gms.dynamic;

public interface DelegateCallback<T extends LifecycleDelegate> {
    void invoke(T t);
}
