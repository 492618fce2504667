/*
 * Sizes and places a CoordinatorLayout child below an anchor AppBarLayout, which each subclass
 * picks from the child's dependency list through findAnchor. During measuring, a child whose
 * height is match_parent or wrap_content gets a height spec built from the parent's available
 * height plus the anchor's overlay height. During layout, the child is put in a rect that starts
 * at the anchor's bottom, aligned by its gravity, and shifted up by an overlap offset capped at
 * maxOffset. anchorOffset keeps the gap found by the last layout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.util.ArrayList;

public abstract class AnchoredBehavior extends CoordinatorBehavior<View> {
    /**
     * Reused scratch rect for the space the child may fill, so layout allocates nothing.
     */
    public final Rect childRect;
    /**
     * Gap between the anchor's bottom and the child's top before the overlap shift; reset to 0
     * when there is no anchor.
     */
    public int anchorOffset;
    public final Rect layoutRect;
    /**
     * Upper bound for the upward overlap shift; 0 turns the shift off.
     */
    public int maxOffset;

    public AnchoredBehavior() {
        this.childRect = new Rect();
        this.layoutRect = new Rect();
        this.anchorOffset = 0;
    }

    /**
     * Returning null means neither measure nor layout handles the child here.
     */
    public abstract AppBarLayout findAnchor(ArrayList arrayList);

    /**
     * Fraction of maxOffset used as the shift; the default 1.0 applies all of it.
     */
    public float getOverlapRatio(View view) {
        return 1.0f;
    }

    public int getOverlayHeight(View view) {
        return view.getMeasuredHeight();
    }

    @Override
    public final boolean m(CoordinatorLayout coordinatorLayout, View view, int widthMeasureSpec, int widthUsed, int heightMeasureSpec) {
        int layoutHeight = view.getLayoutParams().height;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; fixed heights fall through to false.
        if (layoutHeight == -1 || layoutHeight == -2) {
            View findAnchor = findAnchor(coordinatorLayout.e(view));
            if (findAnchor != null) {
                int size = View.MeasureSpec.getSize(heightMeasureSpec);
                // A spec size of 0 carries no height, so the parent's current height is used.
                if (size > 0) {
                    // When the anchor fits system windows, the top and bottom insets are added
                    // back so the child can reach under them.
                    if (findAnchor.getFitsSystemWindows()) {
                        SystemInsets lastWindowInsets = coordinatorLayout.getLastWindowInsets();
                        if (lastWindowInsets != null) {
                            int top = lastWindowInsets.getTop();
                            size += lastWindowInsets.getBottom() + top;
                        }
                    }
                } else {
                    size = coordinatorLayout.getHeight();
                }
                // Example: available 800, anchor measured 100 with default overlay 100 gives 900;
                // the plain branch subtracts 100 for 800, while the search-bar branch keeps 900
                // and moves the view up 100.
                int overlayHeight = getOverlayHeight(findAnchor) + size;
                int measuredHeight = findAnchor.getMeasuredHeight();
                if (this instanceof SearchBar.ScrollingViewBehavior) {
                    view.setTranslationY(-measuredHeight);
                } else {
                    view.setTranslationY(0.0f);
                    overlayHeight -= measuredHeight;
                }
                // match_parent becomes EXACTLY and wrap_content becomes AT_MOST.
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(overlayHeight, layoutHeight == -1 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
                coordinatorLayout.r(view, widthMeasureSpec, widthUsed, makeMeasureSpec);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        View findAnchor = findAnchor(coordinatorLayout.e(view));
        int offset = 0;
        if (findAnchor != null) {
            CoordinatorLayout.f layoutParams = (CoordinatorLayout.f) view.getLayoutParams();
            int paddingLeft = coordinatorLayout.getPaddingLeft() + layoutParams.leftMargin;
            int bottom = findAnchor.getBottom() + layoutParams.topMargin;
            int width = (coordinatorLayout.getWidth() - coordinatorLayout.getPaddingRight()) - layoutParams.rightMargin;
            // Parent height plus anchor bottom gives the rect about one parent height of room
            // below the anchor, matching the height from measuring.
            int height = coordinatorLayout.getHeight() + findAnchor.getBottom();
            int paddingBottom = height - coordinatorLayout.getPaddingBottom();
            int bottomMargin = layoutParams.bottomMargin;
            Rect rect = this.childRect;
            rect.set(paddingLeft, bottom, width, paddingBottom - bottomMargin);
            SystemInsets lastWindowInsets = coordinatorLayout.getLastWindowInsets();
            // Horizontal insets shrink the rect only when the parent applies insets and the child
            // does not.
            if (lastWindowInsets != null && coordinatorLayout.getFitsSystemWindows() && !view.getFitsSystemWindows()) {
                rect.left = lastWindowInsets.getLeft() + rect.left;
                rect.right -= lastWindowInsets.getRight();
            }
            int gravity = layoutParams.c;
            if (gravity == Gravity.NO_GRAVITY) {
                gravity = Gravity.START | Gravity.TOP;
            }
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            Rect rect2 = this.layoutRect;
            Gravity.apply(gravity, measuredWidth, measuredHeight, rect, rect2, layoutDirection);
            if (this.maxOffset != 0) {
                // Example: ratio 0.5 and maxOffset 40 give 20; the clamp keeps the result within
                // 0..40.
                int overlapRatio = (int) (getOverlapRatio(findAnchor) * this.maxOffset);
                int max = this.maxOffset;
                overlapRatio = Exceptions.clamp(overlapRatio, 0, max);
                offset = overlapRatio;
            }
            view.layout(rect2.left, rect2.top - offset, rect2.right, rect2.bottom - offset);
            this.anchorOffset = rect2.top - findAnchor.getBottom();
            return;
        }
        // Without an anchor the child goes to the parent's q and the gap is reset.
        coordinatorLayout.q(layoutDirection, view);
        this.anchorOffset = 0;
    }

    /**
     * Used when the behavior is inflated from layout attributes.
     */
    public AnchoredBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.childRect = new Rect();
        this.layoutRect = new Rect();
        this.anchorOffset = 0;
    }
}
