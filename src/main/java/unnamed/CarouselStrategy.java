/*
 * Supplies horizontal-axis geometry for a Material carousel layout manager. It reports widths,
 * start padding and scroll range from the manager, places and shifts child views along x, and
 * trims child and mask rectangles so items outside the full bounds or the mask are cut back to an
 * edge. Every measurement is read live from the manager, so results follow its current size and
 * padding.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselStrategy extends CarouselAxisHelper {
    public final CarouselLayoutManager layoutManager;

    public CarouselStrategy(CarouselLayoutManager layoutManager) {
        super(0);
        this.layoutManager = layoutManager;
    }

    @Override
    public final void clampChild(RectF child, RectF mask, RectF full) {
        // A mask entirely left of the full bounds pulls the child's right edge to one pixel left
        // of its floor, e.g. 10.6 becomes 9. Left is capped at right so the rectangle never
        // inverts.
        if (mask.right <= full.left) {
            float flooredRight = (float)Math.floor(child.right);
            child.right = flooredRight - (float)1;
            child.left = Math.min(child.left, child.right);
        }

        // Mirror case for a mask entirely right of the full bounds: left moves to ceil(left) + 1,
        // e.g. 4.2 becomes 6, and right is raised so the width stays non-negative.
        if (mask.left >= full.right) {
            float rightBase = (float)Math.ceil(child.left);
            child.left = rightBase + (float)1;
            child.right = Math.max(child.left, child.right);
        }
    }

    @Override
    public final int getCarouselWidth() {
        return this.layoutManager.n;
    }

    @Override
    public final int getScrollRange() {
        int range;
        CarouselLayoutManager manager = this.layoutManager;
        if(manager.Z0()) {
            range = manager.n;
        } else
            range = 0;

        return range;
    }

    @Override
    public final int getStartPadding() {
        return this.layoutManager.L();
    }

    @Override
    public final void layoutChild(View child, int currentStart, int childLength) {
        int top = this.layoutManager.L();
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The horizontal span comes from the caller. The last argument adds D(child), the vertical
        // margins and the top padding.
        RecyclerView.LayoutManager.T(child, currentStart, top, childLength,
                RecyclerView.LayoutManager.D(child) + params.topMargin + params.bottomMargin + top);
    }

    @Override
    public final int getAvailableWidth() {
        RecyclerView.LayoutManager manager = this.layoutManager;
        return manager.o_2 - manager.I();
    }

    @Override
    public final void clampRects(RectF childRect, RectF elementRect, RectF maskRect) {
        float overlap;
        // An element straddling the mask's left edge has both lefts moved right by the overlap.
        // For example, element 5..20 with mask left 8 shifts both lefts by 3.
        if (elementRect.left < maskRect.left && elementRect.right > maskRect.left) {
            overlap = maskRect.left - elementRect.left;
            childRect.left += overlap;
            elementRect.left += overlap;
        }

        // Straddling the right edge trims both rights by the overlap, clamped at each left so
        // neither rectangle reaches negative width.
        if (elementRect.right > maskRect.right && elementRect.left < maskRect.right) {
            overlap = elementRect.right - maskRect.right;
            childRect.right = Math.max(childRect.right - overlap, childRect.left);
            elementRect.right = Math.max(elementRect.right - overlap, elementRect.left);
        }
    }

    @Override
    public final RectF createRect(float childWidth, float maskX, float maskY, float childHeight) {
        // The horizontal span is inset by childHeight from both 0 and maskX, and the height runs
        // from 0 to childWidth. For example, (100, 300, 0, 20) gives left 20, top 0, right 280,
        // bottom 100.
        return new RectF(childHeight, 0.0F, maskX - childHeight, childWidth);
    }

    @Override
    public final void offsetChild(View child, Rect maxOffsets, float shift, float alignDifference) {
        // Moves the child so its shifted left lands on alignDifference. For example, left 40,
        // shift 10 and alignDifference 30 give an offset of -20; the int cast truncates toward
        // zero.
        int offset = (int)(alignDifference - (maxOffsets.left + shift));
        child.offsetLeftAndRight(offset);
    }
}
