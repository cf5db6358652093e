// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A single-select option of the challenge screen, styled by ViewStyler.
 */
public class StyledCompoundButton extends android.widget.RadioButton {

    public StyledCompoundButton(Context context) {
        super(context);
    }

    public StyledCompoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
