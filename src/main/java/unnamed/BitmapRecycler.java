/*
 * Declares a bitmap pool: fetch bitmaps by size and config, hand them back with put, and trim or
 * clear memory.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapRecycler {
  void trimMemory(int level);

  void clearMemory();

  Bitmap get(int width, int height, Bitmap.Config config);

  void put(Bitmap bitmap);

  Bitmap getDirty(int width, int height, Bitmap.Config config);
}
