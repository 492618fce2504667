/*
 * Binding that keeps a ShimmerFrameLayout, storing the second constructor argument as shimmer.
 */
package unnamed;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding2 implements ViewBinding2 {
    public final ShimmerFrameLayout shimmer;

    public ShimmerBinding2(ShimmerFrameLayout shimmerFrameLayout, ShimmerFrameLayout shimmerFrameLayout2) {
        this.shimmer = shimmerFrameLayout2;
    }
}
