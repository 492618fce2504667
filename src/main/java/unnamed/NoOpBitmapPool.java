/*
 * Bitmap pool that keeps nothing: c and e always allocate a new bitmap of the requested size and
 * config, d recycles the bitmap it is given at once, and a and b do nothing.
 */
package unnamed;

import android.graphics.Bitmap;

public class NoOpBitmapPool implements BitmapPoolContract {
    @Override
    public final void a(int i) {
    }

    @Override
    public final Bitmap c(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public void d(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public final Bitmap e(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public final void b() {
    }
}
