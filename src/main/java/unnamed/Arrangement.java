/*
 * Scores one choice of small, medium and large item counts against a total size budget. The
 * constructor clamps the small size and nudges it toward filling maxTotal. It then derives the
 * large and medium sizes from what is left. The cost is how far the derived large size strays from
 * the requested one, times priority. findBest builds one instance per count combination, keeps the
 * lowest cost and stops early at a cost of exactly zero.
 */
package unnamed;

public final class Arrangement {
   public final int priority;
   public int smallCount;
   public float smallSize;
   public int mediumCount;
   public float mediumSize;
   public final int largeCount;
   public float largeSize;
   public final float cost;

   public Arrangement(int priority, float smallSize, float minSmallSize, float maxSmallSize, int smallCount, float mediumSize, int mediumCount, float largeSize, int largeCount, float maxTotal) {
      this.priority = priority;
      // The clamp runs before totals are computed, so the adjustment below starts inside
      // [minSmallSize, maxSmallSize].
      this.smallSize = androidx.core.math.MathUtils.clamp(smallSize, minSmallSize, maxSmallSize);
      this.smallCount = smallCount;
      this.mediumSize = mediumSize;
      this.mediumCount = mediumCount;
      this.largeSize = largeSize;
      this.largeCount = largeCount;

      float totalSize = this.smallSize * smallCount + (this.mediumSize * mediumCount + this.largeSize * largeCount);
      float remaining = maxTotal - totalSize;

      // The gap is spread evenly over the small items but never past their bounds. For example,
      // maxTotal 100, three small items of 10 (max 20) and two large items of 30 give remaining
      // 10, so each small item grows by min(3.33, 10) to 13.33.
      if (smallCount > 0 && remaining > 0) {
         // Increase small size
         float increase = Math.min(remaining / smallCount, maxSmallSize - this.smallSize);
         this.smallSize += increase;
      } else if (smallCount > 0 && remaining < 0) {
         // Decrease small size
         float decrease = Math.max(remaining / smallCount, minSmallSize - this.smallSize);
         this.smallSize += decrease;
      }

      if (this.smallCount <= 0) {
         this.smallSize = 0;
      }
      // Calculate medium and large
      float smallContribution = (this.smallCount > 0) ? this.smallSize : 0;
      float mediumContribution = 0.5f * this.mediumCount;

      // Continuing the example, (100 - 3 * 13.33) / 2 = 30, and medium becomes the midpoint 21.67.
      // With no medium and no large items the divisor is 0, and float division gives an infinite
      // or NaN size.
      this.largeSize = (maxTotal - (this.smallCount + mediumContribution) * smallContribution) / (mediumContribution + largeCount);
      this.mediumSize = (this.smallSize + this.largeSize) / 2f;

      // largeSize without this. is the requested constructor argument. The shift moves at most 10%
      // of the total medium size between the medium and large items.
      if (this.mediumCount > 0 && this.largeSize != largeSize) {
         float delta = largeSize - this.largeSize;
         float totalDelta = delta * this.largeCount;
         float step = Math.min(Math.abs(totalDelta), this.mediumSize * 0.1f * this.mediumCount);
         if (totalDelta > 0) {
            this.mediumSize -= step / this.mediumCount;
            this.largeSize += step / this.largeCount;
         } else {
            this.mediumSize += step / this.mediumCount;
            this.largeSize -= step / this.largeCount;
         }
      }

      // An order that is not strictly large over medium over small (or large over small when there
      // are no medium items) costs Float.MAX_VALUE, so any finite valid cost beats it. In the
      // example the cost is 1 * |30 - 30| = 0.
      if (largeCount > 0 && this.smallCount > 0 && this.mediumCount > 0) {
         if (this.largeSize > this.mediumSize && this.mediumSize > this.smallSize) {
            this.cost = priority * Math.abs(largeSize - this.largeSize);
         }  else {
           this.cost = Float.MAX_VALUE;
         }
      } else {
         if (largeCount > 0 && this.smallCount > 0) {
            if (this.largeSize > this.smallSize) {
               this.cost = priority * Math.abs(largeSize - this.largeSize);
            }  else {
               this.cost = Float.MAX_VALUE;
            }
         }  else {
           this.cost = priority * Math.abs(largeSize - this.largeSize);
         }
      }
   }

   public static Arrangement findBest(float maxTotal, float smallSize, float minSmallSize, float maxSmallSize, int[] smallCounts, float mediumSize, int[] mediumCounts, float largeSize, int[] largeCounts) {
      Arrangement best = null;
      // Priority rises by one per combination in loop order, so later combinations pay a larger
      // multiplier. Ties keep the earlier one because the comparison is strict, and an empty count
      // array leaves the result null.
      int priority = 1;
      for (int largeCount : largeCounts) {
         for (int mediumCount : mediumCounts) {
            for (int smallCount : smallCounts) {
               Arrangement current = new Arrangement(priority++, smallSize, minSmallSize, maxSmallSize, smallCount, mediumSize, mediumCount, largeSize, largeCount, maxTotal);
               if (best == null || current.cost < best.cost) {
                  best = current;
                  if (best.cost == 0) {
                     return best;
                  }
               }
            }
         }
      }
      return best;
   }

   @Override
   public final String toString() {
      return "Arrangement [" +
               "priority=" + priority +
               ", smallCount=" + smallCount +
               ", smallSize=" + smallSize +
               ", mediumCount=" + mediumCount +
               ", mediumSize=" + mediumSize +
               ", largeCount=" + largeCount +
               ", largeSize=" + largeSize +
               ", cost=" + cost +
               ']';
   }
}
