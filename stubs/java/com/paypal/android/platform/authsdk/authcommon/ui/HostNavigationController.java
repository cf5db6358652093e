// Stand-in (stubs): part of PayPal's auth SDK (com.paypal.android.platform.authsdk), which no registry serves.
package com.paypal.android.platform.authsdk.authcommon.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The host app's navigator: shows a fragment class with its arguments.
 */
public interface HostNavigationController {

    void navigate(Class<? extends Fragment> fragmentClass, Bundle arguments);
}
