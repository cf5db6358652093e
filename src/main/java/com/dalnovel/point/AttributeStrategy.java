/*
 * Caches bitmaps under keys made of exact width, height and config, so a lookup only matches a
 * bitmap with all three the same. Both get and put take a Key2 from the KeyPool, and groups holds
 * the bitmaps under those keys, with removeLast handing eviction to it. keyFor and getKey turn the
 * same three attributes into text through describe, and getSize uses Glide's byte-size
 * calculation.
 */
package com.dalnovel.point;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

class AttributeStrategy implements BitmapCache {

    private final KeyPool keyPool = new KeyPool();
    private final LruCache<Key2, Bitmap> groups = new LruCache<>();

    @SuppressWarnings("SuspiciousMethodCalls")
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // The pooled key is filled with the requested attributes so it can match a stored key
        // through equals and hashCode.
        Key2 key = keyPool.get(width, height, config);
        return groups.get(key);
    }

    @Override
    public void put(Bitmap bitmap) {
        Key2 key = keyPool.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        groups.put(key, bitmap);
    }

    @Override
    public String keyFor(int width, int height, Bitmap.Config config) {
        return describe(width, height, config);
    }

    @Override
    public String getKey(Bitmap bitmap) {
        return describe(bitmap);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public Bitmap removeLast() {
        return groups.removeLast();
    }

    private static String describe(Bitmap bitmap) {
        return describe(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Formats the three attributes for logs; for example 100, 50 and ARGB_8888 give "[100x50],
     * ARGB_8888".
     */
    static String describe(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + groups;
    }

    static class KeyPool extends BaseKeyPool<Key2> {

        /**
         * Takes a reused or newly created key from the base pool and overwrites all three fields,
         * so no value from an earlier use survives.
         */
        Key2 get(int width, int height, Bitmap.Config config) {
            Key2 result = get();
            result.init(width, height, config);
            return result;
        }

        @Override
        protected Key2 create() {
            return new Key2(this);
        }
    }

    @SuppressWarnings("WeakerAccess")
    static class Key2 implements Poolable {
        private final KeyPool pool;
        private int width;
        private int height;
        private Bitmap.Config config;

        public Key2(KeyPool pool) {
            this.pool = pool;
        }

        public void init(int width, int height, Bitmap.Config config) {
            this.width = width;
            this.height = height;
            this.config = config;
        }

        @Override
        public void offer() {
            pool.offer(this);
        }

        @Override
        @SuppressWarnings("SimplifiableIfStatement")
        public boolean equals(Object o) {
            // Config values are enum constants, so comparing them by reference is exact; a null
            // config only equals another null config.
            if (o instanceof Key2) {
                Key2 other = (Key2) o;
                return width == other.width
                        && height == other.height
                        && config == other.config;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Width 100, height 50 and a null config give 100 * 31 + 50 = 3150, then 3150 * 31 + 0
            // = 97650.
            int result = width;
            result = 31 * result + height;
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return describe(width, height, config);
        }
    }
}
