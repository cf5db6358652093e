// Stand-in (stubs): com.flyco.roundview.RoundLinearLayout of FlycoRoundView, which no registry serves.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout of the layouts' rounded panels; the app sets its background in code.
 */
public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context) {
        super(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        // Rounding attributes are ignored here, while FlycoRoundView's class reads them to draw a
        // rounded background.
        super(context, attrs);
    }
}
