package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of layout/item_explore_section_skeleton.xml: a section's loading placeholder, whose
 * root is the shimmer. ExploreSectionSkeletonAdapter builds it from the inflated root.
 */
public final class ItemExploreSectionSkeletonBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

    public ItemExploreSectionSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExploreSectionSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_explore_section_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExploreSectionSkeletonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemExploreSectionSkeletonBinding((ShimmerFrameLayout) rootView);
    }
}
