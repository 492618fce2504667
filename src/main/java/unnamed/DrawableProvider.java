/*
 * Supplies a Drawable on request and can be told to invalidate.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableProvider {
    Drawable provideDrawable();
    void invalidate();
}
