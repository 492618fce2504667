/*
 * View binding for a layout whose root is a ShimmerFrameLayout. bind casts the given view to that
 * type and returns a binding only when a LinearLayout with ID skeletonView is found under it.
 * getRoot returns the stored root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.R;

public final class SkeletonViewBinding implements ViewBinding {

    public final ShimmerFrameLayout rootView;

    /**
     * The first parameter is never stored. bind passes the same layout for both arguments.
     */
    public SkeletonViewBinding(ShimmerFrameLayout layout, ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    public static SkeletonViewBinding bind(View rootView) {
        // A root of any other type fails here with a ClassCastException, before the child lookup
        // runs.
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;
        // The layout must contain a LinearLayout with ID skeletonView. Otherwise the failure is
        // reported with the resource name.
        if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.skeletonView)) != null) {
            return new SkeletonViewBinding(shimmerFrameLayout, shimmerFrameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.skeletonView)));
    }

    /**
     * Keeps only the root. No child check runs here, unlike bind.
     */
    public SkeletonViewBinding(ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }
}
