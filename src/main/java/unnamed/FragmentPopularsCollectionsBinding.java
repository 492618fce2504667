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

/** View binding of layout/fragment_populars_collections.xml. */
public final class FragmentPopularsCollectionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EmptyViewBinding emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayoutContainer;

    private FragmentPopularsCollectionsBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyViewBinding emptyView, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayoutContainer) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.shimmerLayoutContainer = shimmerLayoutContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPopularsCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPopularsCollectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_populars_collections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPopularsCollectionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.emptyView;
            View emptyViewView = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewView == null) {
                break missingId;
            }
            EmptyViewBinding emptyView = EmptyViewBinding.bind(emptyViewView);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.shimmerLayoutContainer;
            ShimmerFrameLayout shimmerLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutContainer == null) {
                break missingId;
            }
            return new FragmentPopularsCollectionsBinding((ConstraintLayout) rootView, emptyView, recyclerView, shimmerLayoutContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
