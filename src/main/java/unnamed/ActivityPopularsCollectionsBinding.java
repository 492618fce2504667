package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of layout/activity_populars_collections.xml. */
public final class ActivityPopularsCollectionsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout contentLayout;

    @NonNull
    public final FragmentContainerView container;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityPopularsCollectionsBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout contentLayout, @NonNull FragmentContainerView container, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPopularsCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPopularsCollectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_populars_collections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPopularsCollectionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;
            id = R.id.container;
            FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ActivityPopularsCollectionsBinding((CoordinatorLayout) rootView, contentLayout, container, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
