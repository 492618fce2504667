/*
 * Sets a view's transition visibility. On API 28 it writes the visibility bits directly into the
 * view's private mViewFlags field through reflection; the field is looked up once and cached in
 * ViewFlags. On other versions it calls View.setTransitionVisibility until that call first throws
 * NoSuchMethodError, after which such calls are skipped for the life of the process.
 */
package unnamed;

import android.os.Build;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;

public class ViewUtilsApi19 extends LeftTopRightBottomCompat {
    public static boolean transitionVisibilityAvailable = true;

    public void setTransitionVisibility(View view, int visibility) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            if (!ViewFlags.fetched) {
                try {
                    ViewFlags.viewFlagsField = View.class.getDeclaredField("mViewFlags");
                    ViewFlags.viewFlagsField.setAccessible(true);
                } catch (NoSuchFieldException unused) {
                    Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
                }
                // fetched is set even when the lookup failed, so a missing field is not searched
                // for again and later calls do nothing.
                ViewFlags.fetched = true;
            }
            Field field = ViewFlags.viewFlagsField;
            if (field != null) {
                try {
                    // -13 is ~12, so the bits worth 4 and 8 are cleared before visibility is ORed
                    // in. For example, flags 28 with visibility 4 give 16 | 4 = 20.
                    int flags = field.getInt(view);
                    // Replaces the visibility bits of the view flags.
                    ViewFlags.viewFlagsField.setInt(view, (flags & (-13)) | visibility);
                } catch (IllegalAccessException unused2) {
                }
            }
        } else if (transitionVisibilityAvailable) {
            try {
                TransitionVisibilityImpl.setTransitionVisibility(view, visibility);
            } catch (NoSuchMethodError unused3) {
                transitionVisibilityAvailable = false;
            }
        }
    }

    public static final class TransitionVisibilityImpl {
        public static void setTransitionVisibility(View view, int visibility) {
            view.setTransitionVisibility(visibility);
        }
    }
}
