// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A multi-select option of the challenge screen, styled by ViewStyler.
 */
public class StyledCheckBox extends android.widget.CheckBox {

    public StyledCheckBox(Context context) {
        super(context);
    }

    public StyledCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
