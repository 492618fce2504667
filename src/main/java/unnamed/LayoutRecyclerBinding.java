/*
 * Binds the list page layout: inflate expands the layout resource and bind looks up its required
 * child views, wrapping the shimmer frame in its own nested binding. A missing view fails fast
 * with the resource name of the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of layout/layout_recycler.xml: a list page, its recycler view and its loading
 * skeleton (adapter, the included shimmer).
 */
public final class LayoutRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerLayoutBinding adapter;

    public LayoutRecyclerBinding(@NonNull ConstraintLayout layout, @NonNull RecyclerView recyclerView,
            @NonNull ShimmerLayoutBinding adapter) {
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return layout;
    }

    @NonNull
    public static LayoutRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so attachment happens once, by addView below; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecyclerBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it names the missing view:
        // recyclerView if that lookup fails, otherwise shimmerLayout.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout != null) {
                // The root must be a ConstraintLayout or the cast throws; the shimmer frame is
                // passed for both arguments of the nested binding.
                return new LayoutRecyclerBinding((ConstraintLayout) rootView, recyclerView,
                        new ShimmerLayoutBinding(shimmerLayout, shimmerLayout));
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
