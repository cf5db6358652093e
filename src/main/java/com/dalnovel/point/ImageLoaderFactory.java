/*
 * Supplies one shared loader and a request source whose four methods each start a fresh
 * ImageRequest2 from a url, file, uri or resource id. Because every call builds a new request,
 * settings chained on one load never carry over into the next.
 */
package com.dalnovel.point;

import android.net.Uri;

import java.io.File;

/**
 * Makes the Glide-backed image requests that ImageLoader hands out, and holds the loader that
 * runs them.
 */
final class ImageLoaderFactory {
    /**
     * Made once when the class loads and handed to every caller of getInstance.
     */
    private static final Loader<ImageRequest2> LOADER = new ImageLoader2();

    private ImageLoaderFactory() {
    }

    /** The loader that runs finished requests. */
    static Loader<ImageRequest2> getInstance() {
        return LOADER;
    }

    /** A source of new requests, one per load call. */
    static ImageLoader3<ImageRequest2> create() {
        return new ImageLoader3<ImageRequest2>() {
            @Override
            public ImageRequest2 load(String url) {
                return new ImageRequest2().load(url);
            }

            @Override
            public ImageRequest2 loadFile(File file) {
                return new ImageRequest2().load(file);
            }

            @Override
            public ImageRequest2 loadUri(Uri uri) {
                return new ImageRequest2().load(uri);
            }

            @Override
            public ImageRequest2 loadResource(int resourceId) {
                return new ImageRequest2().load(resourceId);
            }
        };
    }
}
