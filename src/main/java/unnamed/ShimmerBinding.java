/*
 * View binding that holds a root ShimmerFrameLayout and a shimmerView field, both fixed at
 * construction; getRoot returns the root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements ViewBinding {
    private final ShimmerFrameLayout rootView;
    public final ShimmerFrameLayout shimmerView;

    public ShimmerBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.shimmerView = shimmerView;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }
}
