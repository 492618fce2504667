/*
 * Builds the keyline arrangement for a Material carousel that mixes large, medium and small items.
 * createKeylines measures the child, derives the three item sizes, asks Arrangement.findBest for
 * the best mix of counts, trims that mix when it holds more items than the layout manager's H()
 * reports, and passes the result to the library's keyline builder. The total item count is kept in
 * itemCount, which shouldFillGap later compares against.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class MultiBrowseStrategy extends KeylineStrategy {

    /**
     * Candidate count arrays passed to Arrangement.findBest: a single small item, and zero or one
     * medium items.
     */
    public static final int[] ONE_ITEM_MASK = {1};
    public static final int[] ONE_ITEM_PAIR_MASK = {1, 0};

    /**
     * Total small plus medium plus large count of the last arrangement found, before trimming;
     * written in createKeylines and read by shouldFillGap.
     */
    public int itemCount = 0;

    @Override
    public final com.google.android.material.carousel.b createKeylines(CarouselLayoutManager carouselLayoutManager, View child) {
        // When Y0() is true, the space comes from n and, below, the child's width with left and
        // right margins; otherwise o_2, its height, and top and bottom margins are used.
        int availableSpace = carouselLayoutManager.o_2;

        if (carouselLayoutManager.Y0()) {
            availableSpace = carouselLayoutManager.n;
        }
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.p) child.getLayoutParams();
        float childMargins = layoutParams.topMargin + layoutParams.bottomMargin;
        float childSize = child.getMeasuredHeight();

        if (carouselLayoutManager.Y0()) {
            childMargins = layoutParams.leftMargin + layoutParams.rightMargin;
            childSize = child.getMeasuredWidth();
        }

        float smallMin = minSmallSize + childMargins;
        float smallMax = Math.max(maxSmallSize + childMargins, smallMin);
        float space = availableSpace;
        float largeSize = Math.min(childSize + childMargins, space);
        // The small size aims at a third of the child plus margins, clamped to bounds that add
        // childMargins again. For example, with a 300 child, no margins and small limits 40 to
        // 100, it gives clamp(100, 40, 100) = 100, the large size is 300 and the medium size is
        // 200.
        float smallSize = Exceptions.clamp(childSize / 3.0f + childMargins, smallMin + childMargins, smallMax + childMargins);
        float mediumSize = (largeSize + smallSize) / 2.0f;

        float twoSmallMin = 2.0f * smallMin;

        // No small item is offered when the space is at most twice the minimum small size; for
        // example, a 70 space with a 40 minimum leaves only medium and large options.
        int[] smallCounts = space <= twoSmallMin ? new int[]{0} : ONE_ITEM_MASK;
        int[] mediumCounts = ONE_ITEM_PAIR_MASK;
        if (carouselLayoutManager.C == 1) {
            smallCounts = KeylineStrategy.adjustCounts(smallCounts);
            mediumCounts = KeylineStrategy.adjustCounts(mediumCounts);
        }
        // The candidate large counts run down from ceil(space / largeSize) to at least 1. With
        // 1000 space and a 300 large size, ceil is 4, so if the lower bound is 2 the candidates
        // are {4, 3, 2}.
        int minLargeCount = (int) Math.max(1.0,
                Math.floor((space - com.google.android.material.carousel.a.d(mediumCounts) * mediumSize
                - com.google.android.material.carousel.a.d(smallCounts) * smallMax) / largeSize));
        int ceil = (int) Math.ceil(space / largeSize);
        int[] multiBrowseCarouselSizes = new int[((ceil - minLargeCount) + 1)];
        for (int index = 0; index < multiBrowseCarouselSizes.length; index++) {
            multiBrowseCarouselSizes[index] = ceil - index;
        }

        Arrangement findBest = Arrangement.findBest(space, smallSize, smallMin, smallMax, smallCounts, mediumSize, mediumCounts, largeSize, multiBrowseCarouselSizes);
        this.itemCount = findBest.smallCount + findBest.mediumCount + findBest.largeCount;

        Arrangement findBest2;
        // A positive excess means the chosen mix has more items than H() returns. Small items are
        // dropped first, then medium ones while more than one remains. For example, with 1 small,
        // 1 medium and 3 large against H() = 3, the mix ends at 0, 1, 3.
        int excess = findBest.smallCount + findBest.mediumCount + findBest.largeCount - carouselLayoutManager.H();

        boolean danglingItems = excess > 0 && (findBest.smallCount > 0 || findBest.mediumCount > 1);
        while (excess > 0) {
            if (findBest.smallCount > 0) {
                findBest.smallCount--;
            } else if (findBest.mediumCount > 1) {
                findBest.mediumCount--;
            }
            excess--;
        }
        // An arrangement left with no small or medium items gets one small item back when there is
        // room for two minimum smalls, and this also forces a recompute.
        if (findBest.mediumCount == 0 && findBest.smallCount == 0 && space > twoSmallMin) {
            findBest.smallCount = 1;
            danglingItems = true;
        }
        if (danglingItems) {
            // Recompute with the reduced small and medium counts
            findBest2 = Arrangement.findBest(space, smallSize, smallMin, smallMax,
                    new int[]{findBest.smallCount},
                    mediumSize,
                    new int[]{findBest.mediumCount},
                    largeSize,
                    new int[]{findBest.largeCount});
        } else {
            findBest2 = findBest;
        }
        return com.google.android.material.carousel.a.c(child.getContext(), childMargins, availableSpace, findBest2, carouselLayoutManager.C);
    }

    @Override
    public final boolean shouldFillGap(CarouselLayoutManager carouselLayoutManager, int previousItemCount) {
        if (previousItemCount < itemCount && carouselLayoutManager.H() >= itemCount) {
            return true;
        }
        return previousItemCount >= itemCount && carouselLayoutManager.H() < itemCount;
    }
}
