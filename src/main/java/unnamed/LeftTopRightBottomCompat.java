/*
 * Sets a view's four bounds in one call through View.setLeftTopRightBottom, which is not part of
 * the public SDK, and stops trying after the first NoSuchMethodError.
 */
package unnamed;

import android.view.View;

public class LeftTopRightBottomCompat extends ViewBoundsHelper {

    // Cleared once the hidden View method turns out to be missing
    public static boolean hiddenMethodAvailable = true;

    public static final class LeftTopRightBottomApi {
        public static void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
            view.setLeftTopRightBottom(i, i2, i3, i4);
        }
    }

    public void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        // The flag is static and unsynchronized, so after one failure every instance skips the
        // call and silently does nothing.
        if (hiddenMethodAvailable) {
            try {
                LeftTopRightBottomApi.setLeftTopRightBottom(view, i, i2, i3, i4);
            } catch (NoSuchMethodError e) {
                hiddenMethodAvailable = false;
            }
        }
    }
}
