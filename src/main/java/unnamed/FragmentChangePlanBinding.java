package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of layout/fragment_change_plan.xml: the plan list, its loading skeleton and empty
 * view, the snackbar anchor and the post-purchase sync overlay with its title and description.
 */
public final class FragmentChangePlanBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Loading loading;

    @NonNull
    public final EmptyViewBinding emptyView;

    @NonNull
    public final CoordinatorLayout snackbarAnchor;

    @NonNull
    public final View syncOverlay;

    @NonNull
    public final TextView syncStatusTitle;

    @NonNull
    public final TextView syncStatusDescription;

    private FragmentChangePlanBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull Loading loading, @NonNull EmptyViewBinding emptyView, @NonNull View syncOverlay,
            @NonNull TextView syncStatusTitle, @NonNull TextView syncStatusDescription) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.loading = loading;
        this.emptyView = emptyView;
        this.snackbarAnchor = rootView;
        this.syncOverlay = syncOverlay;
        this.syncStatusTitle = syncStatusTitle;
        this.syncStatusDescription = syncStatusDescription;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangePlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_change_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangePlanBinding bind(@NonNull View rootView) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.loading;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView != null) {
                id = R.id.shimmer;
                ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(loadingView, id);
                if (shimmer != null) {
                    id = R.id.emptyView;
                    View emptyView = ViewBindings.findChildViewById(rootView, id);
                    if (emptyView != null) {
                        id = R.id.syncOverlay;
                        View syncOverlay = ViewBindings.findChildViewById(rootView, id);
                        if (syncOverlay != null) {
                            id = R.id.syncStatusTitle;
                            TextView syncStatusTitle = ViewBindings.findChildViewById(rootView, id);
                            if (syncStatusTitle != null) {
                                id = R.id.syncStatusDescription;
                                TextView syncStatusDescription = ViewBindings.findChildViewById(rootView, id);
                                if (syncStatusDescription != null) {
                                    return new FragmentChangePlanBinding((CoordinatorLayout) rootView, recyclerView,
                                            new Loading(loadingView, shimmer), EmptyViewBinding.bind(emptyView),
                                            syncOverlay, syncStatusTitle, syncStatusDescription);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The loading block (R.id.loading): its shimmer skeleton. */
    public static final class Loading implements ViewBinding {
        @NonNull
        private final View rootView;

        @NonNull
        public final ShimmerFrameLayout shimmer;

        private Loading(@NonNull View rootView, @NonNull ShimmerFrameLayout shimmer) {
            this.rootView = rootView;
            this.shimmer = shimmer;
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }
    }
}
