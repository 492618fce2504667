/*
 * Applies window insets to a bottom sheet view through its BottomSheetBehavior. The top inset, and
 * the bottom inset when the behavior's p flag is set, are recorded on the behavior. The behavior's
 * other boolean flags then choose which sides turn into padding or margins. Padding is rebuilt
 * from the initial padding captured by ViewInsetsUtils plus the current inset, so repeated
 * dispatches replace the extra padding instead of adding to it. When bottom padding or
 * keepExpanded is active, the behavior's W() is called after the view is updated, and the insets
 * are returned unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetInsetsListener implements ViewInsetsUtils.InsetsListener {
    public final BottomSheetBehavior bottomSheet;
    public final boolean keepExpanded;

    public BottomSheetInsetsListener(BottomSheetBehavior bottomSheetBehavior, boolean keepExpanded) {
        bottomSheet = bottomSheetBehavior;
        this.keepExpanded = keepExpanded;
    }

    @Override // unnamed.ViewInsetsUtils.InsetsListener
    public final WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsetsCompat,
            ViewInsetsUtils.RelativePadding initialPadding) {
        WindowInsetsCompat.Impl impl = windowInsetsCompat.impl;
        // Two inset sets are read by type mask. Left, top and right come from the first set. Only
        // the bottom of the second set is used, and only when keepExpanded is set.
        Insets2 systemInsets = impl.i(519);
        Insets2 secondaryInsets = impl.i(32);

        BottomSheetBehavior behavior = this.bottomSheet;
        boolean applyBottomPadding = behavior.p;

        int left = systemInsets.left;
        int top = systemInsets.top;
        int right = systemInsets.right;

        // The top inset is stored on the behavior on every call, whatever the flags say.
        behavior.x = top;

        // Layout direction 1 is right-to-left. In that case the start padding belongs to the right
        // edge, so start and end are swapped when choosing each side's base padding.
        boolean isRtl = view.getLayoutDirection() == 1;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (applyBottomPadding) {
            int bottomInset = windowInsetsCompat.a();
            behavior.w = bottomInset;
            // For example, an initial bottom padding of 16 and a bottom inset of 48 give 64. Sides
            // whose flag is off keep the view's current padding.
            paddingBottom = initialPadding.bottom + bottomInset;
        }
        if (behavior.q) {
            paddingLeft = (isRtl ? initialPadding.end : initialPadding.start) + left;
        }
        if (behavior.r) {
            paddingRight = (isRtl ? initialPadding.start : initialPadding.end) + right;
        }

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean layoutChanged = false;
        // Each margin is written only when it differs, and setLayoutParams is called only if at
        // least one changed, so an unchanged inset does not request a new layout.
        if (behavior.t) {
            if (marginLayoutParams.leftMargin != left) {
                marginLayoutParams.leftMargin = left;
                layoutChanged = true;
            }
        }
        if (behavior.u) {
            if (marginLayoutParams.rightMargin != right) {
                marginLayoutParams.rightMargin = right;
                layoutChanged = true;
            }
        }
        if (behavior.v) {
            if (marginLayoutParams.topMargin != top) {
                marginLayoutParams.topMargin = top;
                layoutChanged = true;
            }
        }
        if (layoutChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding is left as the view's current value; the top inset is handled through the
        // stored value and the optional top margin.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);

        if (this.keepExpanded) {
            behavior.n = secondaryInsets.bottom;
        }
        if (applyBottomPadding || this.keepExpanded) {
            // Runs after the new insets are stored on the behavior, so W() works from the updated
            // values.
            behavior.W();
        }
        return windowInsetsCompat;
    }
}
