// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The challenge screen's entry field (OTP or text), styled by ViewStyler.
 */
public class StyledEditText extends android.widget.EditText {

    public StyledEditText(Context context) {
        super(context);
    }

    public StyledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
