/*
 * A bitmap transform whose cache identity is fixed: every instance writes the same ID bytes into
 * the disk cache key, equals any other instance and returns one constant hash.
 */
package unnamed;

import java.security.MessageDigest;

public final class CenterInsideTransform extends BitmapTransform {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(CacheKey2.CHARSET);

    /**
     * The variant byte goes to the base class only; equality and the cache key ignore it.
     */
    public CenterInsideTransform(byte variant) {
        super(variant);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CenterInsideTransform;
    }

    @Override
    public final int hashCode() {
        return -670243078;
    }
}
