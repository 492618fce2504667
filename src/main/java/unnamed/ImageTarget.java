/*
 * Base for image load targets that holds the current request and offers empty start and clear
 * hooks.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ImageTarget {
    public AnimationCallbackAdapter request;

    public void onLoadCleared(Drawable drawable) {
    }

    public void onLoadStarted(Drawable drawable) {
    }
}
