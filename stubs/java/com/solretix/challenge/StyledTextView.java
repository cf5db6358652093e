// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text view of the challenge screen (the toolbar's cancel button among them), styled by ViewStyler.
 */
public class StyledTextView extends android.widget.TextView {

    public StyledTextView(Context context) {
        super(context);
    }

    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given text (the SDK label setter). */
    public void setCCAText(String text) {
        setText(text);
    }
}
