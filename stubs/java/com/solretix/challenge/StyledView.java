// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A button of the challenge screen (submit, resend, continue), styled by ViewStyler.
 */
public class StyledView extends android.widget.Button {

    public StyledView(Context context) {
        super(context);
    }

    public StyledView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
