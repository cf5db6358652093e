/*
 * Callback that resolves a string for a key, given together with a Uri.
 */
package com.dalnovel.point;

import android.net.Uri;

public interface DeepLinkAnalysisCallback {
	String resolveKey(String key, Uri uri);
	
}
