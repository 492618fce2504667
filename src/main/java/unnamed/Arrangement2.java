/*
 * Splits a total length among small, medium and large items and scores how far the large items end
 * up from their target size. The constructor fixes the small size first, sizes the large items
 * from the remaining space, and derives the medium size as the mean of small and large. It then
 * moves up to a capped amount between medium and large, and sets a cost that rejects arrangements
 * whose sizes are not ordered. findBestArrangement builds one candidate per combination of counts
 * and keeps the cheapest.
 */
package unnamed;

public final class Arrangement2 {
    /**
     * Multiplies the deviation in cost, so later candidates with the same deviation score worse.
     */
    public final int priority;
    public int smallCount;
    public float smallSize;
    public int mediumCount;
    public float mediumSize;
    public final int largeCount;
    public float largeSize;
    /**
     * Float.MAX_VALUE marks an arrangement whose sizes are out of order; otherwise it is priority
     * times the large-size deviation.
     */
    public final float cost;
    public Arrangement2(int priority, float baseItemSize, float minItemSize, float maxItemSize,
                       int numSmallItems, float mediumItemSize, int numMediumItems, float largeItemSize, int numLargeItems, float totalSize) {
        this.priority = priority;
        // clamp the small item size to its allowed range
        this.smallSize = kotlin.ranges.RangesKt.coerceIn(baseItemSize, minItemSize, maxItemSize);
        this.smallCount = numSmallItems;
        this.mediumSize = mediumItemSize;
        this.mediumCount = numMediumItems;
        this.largeSize = largeItemSize;
        this.largeCount = numLargeItems;

        // compute initial leftover and distribute it across small tiles if possible
        float usedSize = this.smallSize * (float)this.smallCount + (this.mediumSize * (float)this.mediumCount + this.largeSize * (float)this.largeCount);
        float leftover = totalSize - usedSize;
        // Example: total 100, two small items at base 20 in range 10 to 30, no medium, one large
        // at 40: used is 80, leftover is 20, and each small item grows by min(10, 10) to 30.
        if (this.smallCount > 0 && leftover > 0.0F) {
            float smallCountF = (float)this.smallCount;
            this.smallSize += Math.min(leftover / smallCountF, maxItemSize - this.smallSize);
        } else if (this.smallCount > 0 && leftover < 0.0F) {
            float smallCountF = (float)this.smallCount;
            this.smallSize += Math.max(leftover / smallCountF, minItemSize - this.smallSize);
        }

        // without small items there is no small size
        if (this.smallCount <= 0) {
            this.smallSize = 0.0F;
        }

        // a medium item counts as half a large item when sharing the remaining space
        float mediumCountF = (float)numMediumItems;
        float mediumSpanMultiplier = mediumCountF / 2.0f;
        // Each medium item, at the mean of small and large, spans half a small plus half a large
        // item, so total = (smallCount + m/2)·small + (m/2 + largeCount)·large, solved here for
        // large. In the example above, (100 − 2·30) / 1 = 40.
        this.largeSize = (totalSize - (this.smallCount + mediumSpanMultiplier) * (this.smallCount > 0 ? this.smallSize : 0.0F)) / (mediumSpanMultiplier + (float)numLargeItems);
        // This keeps the assumption the previous formula relies on; in the example, 0.5·(40 + 30)
        // = 35.
        this.mediumSize = 0.5F * (this.largeSize + this.smallSize);

        // nudge the large size back toward its target, paid for by the medium items
        if (this.mediumCount > 0 && this.largeSize != largeItemSize) {
            // Positive when the large items came out smaller than their target, summed over all
            // large items.
            float difference = (largeItemSize - this.largeSize) * (float)this.largeCount;

            // limit the adjustment to 10% of the total medium size
            float adjustment = Math.min(Math.abs(difference), 0.10F * this.mediumSize * (float)this.mediumCount);
            if (difference > 0.0F) {
                // Medium items give up exactly what large items gain in total, so the overall
                // length is unchanged.
                this.mediumSize -= adjustment / (float)this.mediumCount;
                this.largeSize += adjustment / (float)this.largeCount;
            } else {
                this.mediumSize += adjustment / (float)this.mediumCount;
                this.largeSize -= adjustment / (float)this.largeCount;
            }
        }

        // reject arrangement if the small < medium < large size order is violated
        if (numLargeItems > 0 && this.smallCount > 0 && this.mediumCount > 0) {
            if (this.largeSize > this.mediumSize && this.mediumSize > this.smallSize) {
                this.cost = this.priority * Math.abs(largeItemSize - this.largeSize);
            } else {
                this.cost = Float.MAX_VALUE;
            }
        } else if (numLargeItems > 0 && this.smallCount > 0) {
            if (this.largeSize > this.smallSize) {
                this.cost = this.priority * Math.abs(largeItemSize - this.largeSize);
            } else {
                this.cost = Float.MAX_VALUE;
            }
        } else {
            // Without small items, no ordering is checked, and only the deviation counts.
            this.cost = this.priority * Math.abs(largeItemSize - this.largeSize);
        }
    }

    public static Arrangement2 findBestArrangement(float totalSize, float baseItemSize, float minItemSize,
                                            float maxItemSize, int [] numSmallItemsAvailable, float mediumItemSize, int[] numMediumItemsAvailable, float largeItemSize, int [] numLargeItemsAvailable) {
        // Increments per candidate with large counts outermost, so earlier combinations get lower
        // multipliers.
        int priority = 1;
        Arrangement2 best = null;

        for(int largeCount : numLargeItemsAvailable) {
            for(int mediumCount : numMediumItemsAvailable) {
                for(int smallCount : numSmallItemsAvailable) {
                    Arrangement2 candidate = new Arrangement2(priority++, baseItemSize, minItemSize, maxItemSize, smallCount, mediumItemSize, mediumCount, largeItemSize, largeCount, totalSize);
                    float candidateCost = candidate.cost;
                    // The strict comparison keeps the earlier candidate on equal cost. An empty
                    // count array means no candidate is built, and null is returned.
                    if (best == null || candidateCost < best.cost) {
                        // a zero-cost arrangement cannot be beaten
                        if (candidateCost == 0.0F) {
                            // Zero is the lowest cost any candidate can reach, so the search stops
                            // at the first one.
                            return candidate;
                        }

                        best = candidate;
                    }
                }
            }
        }
        return best;
    }

    @Override
    public final String toString() {
        return "Arrangement [priority=" + this.priority + ", smallCount=" + this.smallCount + ", smallSize=" + this.smallSize + ", mediumCount=" + this.mediumCount + ", mediumSize=" + this.mediumSize + ", largeCount=" + this.largeCount + ", largeSize=" + this.largeSize + ", cost=" + this.cost + "]";
    }
}
