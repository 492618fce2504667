/*
 * Calls ViewGroup.suppressLayout on any API level. On older versions it tries the call and, if the
 * method is missing, stops trying.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

public final class ViewGroupCompat {
    /**
     * Cleared after the first NoSuchMethodError, and every later call below Q then does nothing.
     */
    public static boolean suppressLayoutSupported = true;

    public static void setSuppressLayoutCompat(ViewGroup viewGroup, boolean z) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewGroupApi.suppressLayout(viewGroup, z);
        } else if (suppressLayoutSupported) {
            try {
                ViewGroupApi.suppressLayout(viewGroup, z);
            } catch (NoSuchMethodError unused) {
                suppressLayoutSupported = false;
            }
        }
    }

    /**
     * Small wrappers that call ViewGroup methods directly.
     */
    public static final class ViewGroupApi {

        public static void suppressLayout(ViewGroup viewGroup, boolean z) {
            viewGroup.suppressLayout(z);
        }

        public static int getChildDrawingOrder(ViewGroup viewGroup, int i) {
            return viewGroup.getChildDrawingOrder(i);
        }
    }
}
