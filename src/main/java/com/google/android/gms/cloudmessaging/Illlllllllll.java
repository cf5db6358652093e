/*
 * Kind-2 request whose task succeeds with null when the reply carries ack set to true. Otherwise
 * the task fails with a zzq error of code 4.
 */
package com.google.android.gms.cloudmessaging;

import android.os.Bundle;

final class Illlllllllll extends Illllllllll<Void> {
    Illlllllllll(int id, int what, Bundle data) {
        super(id, 2, data);
    }

    @Override
    final boolean Illlllllllllllllllllllllllll() {
        return true;
    }

    @Override
    final void Illllllllllllllllllllllllllll(Bundle bundle) {
        // getBoolean defaults to false here, so a reply without the "ack" key counts as invalid.
        if (bundle.getBoolean("ack", false)) {
            Illlllllllllllllllllllllll(null);
        } else {
            Illllllllllllllllllllllllll(new zzq(4, "Invalid response to one way request", null));
        }
    }
}
