/*
 * Reports whether the device runs Android P (API 28) or later, and converts a Picture to a Bitmap
 * with Bitmap.createBitmap(Picture), which needs that API level.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Picture;
import android.os.Build;

public final class PictureSupport {
    public static final boolean supportsPicture = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

    public static final class PictureConverter {
        public static Bitmap fromPicture(Picture picture) {
            return Bitmap.createBitmap(picture);
        }
    }
}
