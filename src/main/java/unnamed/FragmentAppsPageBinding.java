package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of layout/fragment_apps_page.xml: one page of the apps list — the apps grid, its
 * loading skeleton and the empty view with its title.
 */
public final class FragmentAppsPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView dataListRv;

    @NonNull
    public final ShimmerFrameLayout shimmerLayoutContainer;

    @NonNull
    public final Empty emptyView;

    private FragmentAppsPageBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView dataListRv,
            @NonNull ShimmerFrameLayout shimmerLayoutContainer, @NonNull Empty emptyView) {
        this.rootView = rootView;
        this.dataListRv = dataListRv;
        this.shimmerLayoutContainer = shimmerLayoutContainer;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_apps_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppsPageBinding bind(@NonNull View rootView) {
        int id = R.id.dataListRv;
        RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
        if (dataListRv != null) {
            id = R.id.shimmerLayoutContainer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer != null) {
                id = R.id.emptyView;
                View emptyRoot = ViewBindings.findChildViewById(rootView, id);
                if (emptyRoot != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(emptyRoot, id);
                    if (title != null) {
                        return new FragmentAppsPageBinding((ConstraintLayout) rootView, dataListRv, shimmer,
                                new Empty(emptyRoot, title));
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The empty view (R.id.emptyView) and its title. */
    public static final class Empty implements ViewBinding {
        @NonNull
        private final View rootView;

        @NonNull
        public final TextView title;

        private Empty(@NonNull View rootView, @NonNull TextView title) {
            this.rootView = rootView;
            this.title = title;
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }
    }
}
