package unnamed;

import java.security.MessageDigest;

public final class BlurTransformation extends BaseBitmapTransform {
    public final byte radius;
    public final byte sampling;

    public BlurTransformation(int radius, int sampling) {
        super((byte) 0);
        // Both values are narrowed to byte, so inputs outside -128..127 wrap; for example, 200
        // becomes -56.
        this.radius = (byte) radius;
        this.sampling = (byte) sampling;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key includes radius and sampling, so blurs with different settings get separate disk
        // cache entries.
        messageDigest.update(("jp.wasabeef.glide.transformations.BlurTransformation.1" + this.radius + this.sampling).getBytes(CacheKey2.charset));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BlurTransformation) {
            BlurTransformation that = (BlurTransformation) obj;
            return that.radius == this.radius && that.sampling == this.sampling;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals. For example, radius 25 and sampling 3 give 25000 +
        // 737513610 + 30 = 737538640.
        return (this.radius * 1000) + 737513610 + (this.sampling * 10);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BlurTransformation(radius=").append(this.radius).append(", sampling=");
        return StringBuilders.appendAndClose(this.sampling, ")", builder);
    }
}
