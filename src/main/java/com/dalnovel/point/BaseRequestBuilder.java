/*
 * Image request builder whose source setters store a source and tag it with a kind number.
 * Subclasses supply the target and cache options. reset returns every field to its unset value, so
 * a reused builder starts with nothing from the last load.
 */
package com.dalnovel.point;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

/**
 * Image request whose source setters record the source kind, and which can be reset for reuse.
 */
public abstract class BaseRequestBuilder extends ImageRequest {
    protected void setUrl(String url) {
        this.url = url;
        // Each setter sets only its own field and the kind. A later setter changes the kind but
        // leaves the earlier source field set, so only type tells which setter ran last.
        type = 1;
    }

    protected void setResourceId(int resourceId) {
        this.resourceId = resourceId;
        type = 2;
    }

    protected void setFile(File file) {
        this.file = file;
        type = 3;
    }

    protected void setUri(android.net.Uri uri) {
        this.uri = uri;
        type = 4;
    }

    public abstract BaseRequestBuilder supportFragment(Fragment fragment);

    public abstract BaseRequestBuilder fragmentActivity(FragmentActivity activity);

    public abstract BaseRequestBuilder targetView(View view);

    public abstract BaseRequestBuilder dontTransition();

    public abstract BaseRequestBuilder onlyRetrieveFromCache();

    /** Clears the source and display settings so the builder can describe another load. */
    public void reset() {
        // Type 0 matches none of the four setters and so marks no source chosen. Every field a
        // builder sets is cleared here; a field added to ImageRequest must be added here too, or
        // it carries over into the next load.
        type = 0;
        url = null;
        resourceId = 0;
        file = null;
        uri = null;
        useRequestBuilder = false;
        imageView = null;
        view = null;
        placeholderResId = 0;
        errorResId = 0;
        placeholderDrawable = null;
        errorDrawable = null;
        centerCrop = false;
        fitCrop = false;
        insideCrop = false;
        circleCrop = false;
        cornerRadius = 0;
        width = 0;
        height = 0;
        size = 0;
        diskCacheAll = false;
    }
}
