/*
 * Process-wide pool of ImageRequest2 objects, built on the first getInstance call; the superclass
 * receives 10 and newItem supplies plain constructor instances.
 */
package com.dalnovel.point;

public class HolderPool extends ObjectPool<ImageRequest2> {
    public static HolderPool getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public ImageRequest2 newItem() {
        return new ImageRequest2();
    }

    private static class Holder {
        private static HolderPool INSTANCE = new HolderPool();
    }

    private HolderPool() {
        super(10);
    }
}
