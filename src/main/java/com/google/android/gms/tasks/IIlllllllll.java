/*
 * Dispatcher contract: one call receives a task to react to, and the other is used by
 * listener-holding implementations to drop their listener.
 */
package com.google.android.gms.tasks;

interface IIlllllllll<TResult> {

    void Illlllllllllllllllllllllllll(Task<TResult> task);

    void zzc();
}
