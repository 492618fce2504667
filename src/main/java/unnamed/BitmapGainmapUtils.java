/*
 * Holds two nested helpers: an abstract sizer that reports a size and a Packet pool, and a static
 * pass-through to Bitmap.hasGainmap.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapGainmapUtils {

    public static abstract class BitmapSizer {
        public abstract int getSize();

        public abstract Packet getPool();
    }

    public static final class GainmapCheck {

        public static boolean hasGainmap(Bitmap bitmap) {
            return bitmap.hasGainmap();
        }
    }
}
