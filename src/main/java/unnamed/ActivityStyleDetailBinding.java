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

/** View binding of layout/activity_style_detail.xml. */
public final class ActivityStyleDetailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout contentLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityStyleDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout contentLayout, @NonNull FragmentContainerView fragmentContainer, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStyleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStyleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_style_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStyleDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;
            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ActivityStyleDetailBinding((CoordinatorLayout) rootView, contentLayout, fragmentContainer, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
