// Stand-in (stubs): part of PayPal's auth SDK (com.paypal.android.platform.authsdk), which no registry serves.
package com.paypal.platform.authsdk.stepup.ui;

import androidx.fragment.app.Fragment;

/**
 * The step-up screen the handler navigates to; its arguments carry the challenge, the result
 * LiveData and the navigator as binders.
 */
public final class StepUpFragment extends Fragment {
}
