/*
 * Five methods: two map width, height and config to a Bitmap; the others take a Bitmap, an int
 * level or nothing.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPoolContract {
    void a(int level);

    void b();

    Bitmap c(int width, int height, Bitmap.Config config);

    void d(Bitmap bitmap);

    Bitmap e(int width, int height, Bitmap.Config config);
}
