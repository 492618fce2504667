package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of layout/collections_fragment.xml (the user's collections, CollectionsFragment). */
public final class CollectionsFragmentBinding implements ViewBinding {
    /** The empty view: its create button. */
    public static final class EmptyView {
        @NonNull
        public final LinearLayout root;
        @NonNull
        public final TextView createCollectionButtonTv;

        EmptyView(@NonNull LinearLayout root, @NonNull TextView createCollectionButtonTv) {
            this.root = root;
            this.createCollectionButtonTv = createCollectionButtonTv;
        }
    }

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView dataListRv;
    @NonNull
    public final ShimmerBinding shimmerLayoutContainer;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final View snackbarAnchor;

    private CollectionsFragmentBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView dataListRv,
            @NonNull ShimmerBinding shimmerLayoutContainer, @NonNull EmptyView emptyView, @NonNull View snackbarAnchor) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.dataListRv = dataListRv;
        this.shimmerLayoutContainer = shimmerLayoutContainer;
        this.emptyView = emptyView;
        this.snackbarAnchor = snackbarAnchor;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.collections_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectionsFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.dataListRv;
            RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
            if (dataListRv == null) {
                break missingId;
            }
            id = R.id.shimmerLayoutContainer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            id = R.id.emptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.createCollectionButtonTv;
            TextView createCollectionButtonTv = ViewBindings.findChildViewById(rootView, id);
            if (createCollectionButtonTv == null) {
                break missingId;
            }
            id = R.id.snackbarAnchor;
            View snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
            if (snackbarAnchor == null) {
                break missingId;
            }
            return new CollectionsFragmentBinding((FrameLayout) rootView, swipeRefresh, dataListRv, new ShimmerBinding(shimmer, shimmer),
                    new EmptyView(emptyView, createCollectionButtonTv), snackbarAnchor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
