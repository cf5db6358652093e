/*
 * Kind-1 request that completes its task with the reply's nested "data" Bundle, or with
 * Bundle.EMPTY when the reply has none.
 */
package com.google.android.gms.cloudmessaging;

import android.os.Bundle;

final class Illlllllll extends Illllllllll<Bundle> {
    Illlllllll(int id, int what, Bundle data) {
        super(id, 1, data);
    }

    @Override
    final boolean Illlllllllllllllllllllllllll() {
        return false;
    }

    @Override
    final void Illllllllllllllllllllllllllll(Bundle bundle) {
        Bundle payload = bundle.getBundle("data");
        Illlllllllllllllllllllllll(payload != null ? payload : Bundle.EMPTY);
    }
}
