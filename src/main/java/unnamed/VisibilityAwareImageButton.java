/*
 * Extends ImageButton to keep the visibility last set through the public setVisibility apart from
 * the visibility actually shown. Code can call setVisibilityInternal with fromUser false to hide
 * or show the button for its own reasons, and getUserSetVisibility still reports the caller's
 * choice.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class VisibilityAwareImageButton extends ImageButton {
    public int userSetVisibility;

    public VisibilityAwareImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisibilityAwareImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Seeded from the visibility the view was created with, such as an inflated attribute.
        userSetVisibility = getVisibility();
    }

    public final void setVisibilityInternal(int visibility, boolean fromUser) {
        super.setVisibility(visibility);
        if (fromUser) {
            userSetVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return userSetVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        // Public calls always count as user-set.
        setVisibilityInternal(visibility, true);
    }
}
