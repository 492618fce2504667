/*
 * Wraps a Bitmap as a Glide Resource. Its size and recycling are then handled by Glide's cache,
 * and recycling returns the bitmap to the supplied BitmapPool for reuse.
 */
package unnamed;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

public final class BitmapResource implements Resource<Bitmap>, Initializable {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(BitmapPool bitmapPool, Bitmap bitmap) {
        // Both arguments are required; a null bitmap or pool fails at construction rather than
        // later during recycle or getSize.
        Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
        this.bitmap = bitmap;
        Preconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
        this.bitmapPool = bitmapPool;
    }

    /**
     * Null-tolerant factory: a decode that produced no bitmap yields no resource instead of
     * throwing.
     */
    public static BitmapResource wrap(BitmapPool bitmapPool, Bitmap bitmap) {
        if (bitmap != null) {
            return new BitmapResource(bitmapPool, bitmap);
        }
        return null;
    }

    @Override
    public final void recycle() {
        // Hands the bitmap back to the pool. Whoever called get() must not draw or mutate it
        // afterwards, since the pool may give it to another load.
        this.bitmapPool.put(this.bitmap);
    }

    @Override
    public final Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public final Bitmap get() {
        return this.bitmap;
    }

    @Override
    public final int getSize() {
        // Size in bytes derived from the bitmap's dimensions and config. Glide uses it to account
        // for cache memory.
        return Util.getBitmapByteSize(this.bitmap);
    }

    @Override
    public final void initialize() {
        // Asks the framework to upload the bitmap ahead of its first draw, moving that work off
        // the draw call.
        this.bitmap.prepareToDraw();
    }
}
