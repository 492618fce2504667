/*
 * Applies a stored tint list and tint mode to a checkable view's check mark drawable, applying
 * only the values whose flags are set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class CheckMarkTintHelper {
    public final CheckableView view;
    /**
     * The flags decide whether tintList and tintMode are applied, not null checks, so a null tint
     * list can be set on purpose.
     */
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    public boolean needsRefresh;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;

    public CheckMarkTintHelper(CheckableView checkableView) {
        this.view = checkableView;
    }

    public final void applyTint() {
        CheckableView checkableView = this.view;
        final Drawable checkMarkDrawable = checkableView.getCheckMarkDrawable();
        if (checkMarkDrawable != null && (this.hasTintList || this.hasTintMode)) {
            // mutate keeps the tint from spreading to other drawables that share the same constant
            // state.
            final Drawable drawable = checkMarkDrawable.mutate();
            if (this.hasTintList) {
                drawable.setTintList(this.tintList);
            }
            if (this.hasTintMode) {
                drawable.setTintMode(this.tintMode);
            }
            if (drawable.isStateful()) {
                // Syncs the drawable to the view's current state so it shows the right tint color
                // at once.
                drawable.setState(checkableView.getDrawableState());
            }
            checkableView.setCheckMarkDrawable(drawable);
        }
    }
}
