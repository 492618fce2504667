/*
 * Sets a view's four layout bounds through the platform setLeftTopRightBottom call, and skips the
 * call from then on once the method proves to be missing.
 */
package unnamed;

import android.view.View;

public class ViewBoundsCompat extends ViewLayoutBase {

    // Cleared once the platform call turns out to be missing.
    public static boolean setBoundsAvailable = true;

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // The flag is static, so after the first NoSuchMethodError every instance skips the call
        // and leaves the view's bounds unchanged.
        if (setBoundsAvailable) {
            try {
                Api.setLeftTopRightBottom(view, left, top, right, bottom);
            } catch (NoSuchMethodError unused) {
                setBoundsAvailable = false;
            }
        }
    }

    public static final class Api {
        public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
            view.setLeftTopRightBottom(left, top, right, bottom);
        }
    }
}
