/*
 * Package-private marker type for Android view touch listeners; it adds no methods.
 */
package com.solretix.challenge;

import android.view.View;

interface TouchHandler extends View.OnTouchListener {
}
