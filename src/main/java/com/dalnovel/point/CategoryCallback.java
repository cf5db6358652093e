/*
 * A single-method callback that is handed an Emitter on subscribe.
 */
package com.dalnovel.point;

public interface CategoryCallback {

    void subscribe(Emitter emitter);
}
