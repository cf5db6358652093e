/*
 * Strategy a bitmap pool uses to file reusable bitmaps and find them again by width, height and
 * config. getKey builds a key from a bitmap and keyFor builds one from a request's size and
 * config.
 */
package com.dalnovel.point;

import android.graphics.Bitmap;

/**
 * How a bitmap pool files its bitmaps: put one, take back one that fits a size and config, give
 * up the least recently used, and describe the key and byte size of a bitmap.
 */
interface BitmapCache {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String getKey(Bitmap bitmap);

    String keyFor(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);
}
