package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/fragment_discover.xml: the toolbar's search box, the list, the empty view and the snackbar anchor. */
public final class FragmentDiscoverBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final SearchBox searchBoxTb;

    @NonNull
    public final RecyclerView dataListRv;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final View snackbarAnchor;

    private FragmentDiscoverBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar, @NonNull SearchBox searchBoxTb,
            @NonNull RecyclerView dataListRv, @NonNull EmptyView emptyView, @NonNull View snackbarAnchor) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.toolbar = toolbar;
        this.searchBoxTb = searchBoxTb;
        this.dataListRv = dataListRv;
        this.emptyView = emptyView;
        this.snackbarAnchor = snackbarAnchor;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiscoverBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.searchBoxTb;
            View searchBoxTb = ViewBindings.findChildViewById(rootView, id);
            if (searchBoxTb == null) {
                break missingId;
            }
            SearchBox searchBox = SearchBox.bind(searchBoxTb);
            id = R.id.dataListRv;
            RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
            if (dataListRv == null) {
                break missingId;
            }
            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            EmptyView empty = EmptyView.bind(emptyView);
            id = R.id.snackbarAnchor;
            View snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
            if (snackbarAnchor == null) {
                break missingId;
            }
            return new FragmentDiscoverBinding((CoordinatorLayout) rootView, toolbar, searchBox, dataListRv, empty, snackbarAnchor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The toolbar's search box (its icon goes back). */
    public static final class SearchBox implements ViewBinding {
        @NonNull
        private final LinearLayout rootView;

        @NonNull
        public final ImageView searchIconIv;

        private SearchBox(@NonNull LinearLayout rootView, @NonNull ImageView searchIconIv) {
            this.rootView = rootView;
            this.searchIconIv = searchIconIv;
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static SearchBox bind(@NonNull View rootView) {
            int id = R.id.searchIconIv;
            ImageView searchIconIv = ViewBindings.findChildViewById(rootView, id);
            if (searchIconIv == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            return new SearchBox((LinearLayout) rootView, searchIconIv);
        }
    }

    /** The empty view with its retry label. */
    public static final class EmptyView implements ViewBinding {
        @NonNull
        private final LinearLayout rootView;

        @NonNull
        public final TextView retryTv;

        private EmptyView(@NonNull LinearLayout rootView, @NonNull TextView retryTv) {
            this.rootView = rootView;
            this.retryTv = retryTv;
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static EmptyView bind(@NonNull View rootView) {
            int id = R.id.retryTv;
            TextView retryTv = ViewBindings.findChildViewById(rootView, id);
            if (retryTv == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            return new EmptyView((LinearLayout) rootView, retryTv);
        }
    }
}
