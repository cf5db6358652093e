// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

import android.view.View;

/**
 * The SDK's click handler type for the challenge screen's buttons and section toggles.
 */
interface OnClickCallback extends View.OnClickListener {
}
