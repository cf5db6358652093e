// Stand-in (stubs): com.flyco.roundview.RoundTextView of FlycoRoundView, which no registry serves.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView of the layouts' rounded buttons; the app sets its background and text in code.
 */
public class RoundTextView extends TextView {

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        // Rounding attributes are ignored here, while FlycoRoundView's class reads them to draw a
        // rounded background.
        super(context, attrs);
    }
}
