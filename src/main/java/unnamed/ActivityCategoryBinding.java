package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of res/layout/activity_category.xml. */
public final class ActivityCategoryBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final ConstraintLayout searchBoxTb;
    @NonNull
    public final ImageView searchByImageIv;
    @NonNull
    public final TextView searchInputTv;
    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityCategoryBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout searchBoxTb,
            @NonNull ImageView searchByImageIv, @NonNull TextView searchInputTv, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.searchBoxTb = searchBoxTb;
        this.searchByImageIv = searchByImageIv;
        this.searchInputTv = searchInputTv;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.searchBoxTb;
            ConstraintLayout searchBoxTb = ViewBindings.findChildViewById(rootView, id);
            if (searchBoxTb == null) break missingId;
            id = R.id.searchByImageIv;
            ImageView searchByImageIv = ViewBindings.findChildViewById(rootView, id);
            if (searchByImageIv == null) break missingId;
            id = R.id.searchInputTv;
            TextView searchInputTv = ViewBindings.findChildViewById(rootView, id);
            if (searchInputTv == null) break missingId;
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            return new ActivityCategoryBinding((CoordinatorLayout) rootView, searchBoxTb, searchByImageIv, searchInputTv, toolbar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
