package unnamed;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding that exposes the shimmer layout of its inflated view.
 */
public final class ShimmerBinding implements ViewBinding {
    public final ShimmerFrameLayout shimmerView;

    public ShimmerBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout shimmerView) {
        this.shimmerView = shimmerView;
    }
}
