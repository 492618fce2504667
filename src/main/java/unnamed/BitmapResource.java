package unnamed;

import android.graphics.Bitmap;

/**
 * Wraps a bitmap as a resource. Recycling hands the bitmap back to the pool instead of freeing it.
 */
public final class BitmapResource implements Resource, Initializable {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(BitmapPool bitmapPool, Bitmap bitmap) {
        ArgumentChecks3.checkNotNull(bitmap, "Bitmap must not be null");
        this.bitmap = bitmap;
        ArgumentChecks3.checkNotNull(bitmapPool, "BitmapPool must not be null");
        this.bitmapPool = bitmapPool;
    }

    /**
     * Returns null for a null bitmap, because the constructor rejects null.
     */
    public static BitmapResource wrap(BitmapPool bitmapPool, Bitmap bitmap) {
        if (bitmap != null) {
            return new BitmapResource(bitmapPool, bitmap);
        }
        return null;
    }

    @Override // unnamed.Resource
    public final void recycle() {
        this.bitmapPool.put(this.bitmap);
    }

    @Override // unnamed.Resource
    public final Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override // unnamed.Resource
    public final Object get() {
        return this.bitmap;
    }

    @Override // unnamed.Resource
    public final int getSize() {
        // The size is the bitmap's byte size.
        return BitmapUtils.getBitmapByteSize(this.bitmap);
    }

    @Override // unnamed.Initializable
    public final void initialize() {
        // Lets the bitmap prepare for drawing ahead of its first draw.
        this.bitmap.prepareToDraw();
    }
}
