// Stand-in (stubs): the click listener of Play services' "Play services missing" view, no Play services AAR is built.
package com.google.android.gms.dynamic;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

/**
 * Starts the resolution intent (store page or app settings) when the button is pressed.
 */
final class ErrorClickListener implements View.OnClickListener {

    private final Context context;
    private final Intent intent;

    ErrorClickListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
        }
    }
}
