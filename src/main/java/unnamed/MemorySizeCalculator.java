/*
 * Splits a memory budget between an array pool, a bitmap pool and a memory cache, based on the
 * device's memory class and screen size. Params gathers the activity manager, display metrics and
 * screen multiplier from a Context. The constructor computes all three sizes once, and they stay
 * fixed afterwards.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MemorySizeCalculator {
  private static final String TAG = "MemorySizeCalculator";
  public final int arrayPoolSize;
  public final int bitmapPoolSize;
  public final int memoryCacheSize;

  public MemorySizeCalculator(Params params) {
    Context context = params.context;
    float memoryCacheScreens = params.memoryCacheScreens;
    ActivityManager activityManager = params.activityManager;

    // ByteArrayPool size.
    arrayPoolSize = activityManager.isLowRamDevice()
        ? 2097152 // 2MB
        : 4194304; // 4MB

    int memoryClass = activityManager.getMemoryClass();
    DisplayInfo displayInfo = params.displayInfo;
    // The cap is 40% of the app's memory class, or 33% on low-RAM devices. For example, a 256 MB
    // class gives round(268435456 × 0.4) = 107374182 bytes.
    int maxSize =
        Math.round(memoryClass * 1024 * 1024 * (activityManager.isLowRamDevice() ? 0.33f : 0.4f));

    // Bytes for one full screen at 4 bytes per pixel. For example, 1080 × 2340 gives 10108800.
    float screenSize = displayInfo.metrics.widthPixels
                       * displayInfo.metrics.heightPixels
                       * 4;

    int memoryCacheSize = Math.round(screenSize * memoryCacheScreens);
    int bitmapPoolSize = Math.round(screenSize * 2f);
    int targetPoolSize = maxSize - arrayPoolSize;

    // If both pools fit under the cap minus the array pool, they keep their screen-based sizes.
    // With the numbers above, 30326400 fits under 103179878.
    if (bitmapPoolSize + memoryCacheSize <= targetPoolSize) {
      this.bitmapPoolSize = bitmapPoolSize;
      this.memoryCacheSize = memoryCacheSize;
    } else {
      // Otherwise the target is split in the ratio 2 : memoryCacheScreens. With target 30000000
      // and 1 screen, part is 10000000, so the bitmap pool gets 20000000 and the cache 10000000.
      float part = targetPoolSize / (memoryCacheScreens + 2);
      this.bitmapPoolSize = Math.round(2 * part);
      this.memoryCacheSize = Math.round(part * memoryCacheScreens);
    }

    if (Log.isLoggable(TAG, Log.DEBUG)) {
      // Debug details; the formatted values are not used.
      Formatter.formatFileSize(context, this.bitmapPoolSize);
      Formatter.formatFileSize(context, this.memoryCacheSize);
      Formatter.formatFileSize(context, arrayPoolSize);
      Formatter.formatFileSize(context, maxSize);
      activityManager.getMemoryClass();
      activityManager.isLowRamDevice();
    }
  }

  /**
   * Inputs for the calculation, read from the Context at construction. memoryCacheScreens is
   * public, so it can be changed before the calculator is built.
   */
  public static final class Params {
    public final ActivityManager activityManager;
    public final DisplayInfo displayInfo;
    public float memoryCacheScreens = 1f;
    public final Context context;

    public Params(Context context) {
      this.context = context;
      activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      displayInfo = new DisplayInfo(context.getResources().getDisplayMetrics());
      if (activityManager.isLowRamDevice()) {
        // Zero screens on low-RAM devices gives a memory cache of size 0 in both sizing paths.
        memoryCacheScreens = 0;
      }
    }
  }

  public static final class DisplayInfo {
    public final DisplayMetrics metrics;

    public DisplayInfo(DisplayMetrics metrics) {
      this.metrics = metrics;
    }
  }
}
