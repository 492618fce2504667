package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of res/layout/activity_public_collection.xml. */
public final class ActivityPublicCollectionBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final TextView customTitleTb;
    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityPublicCollectionBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView customTitleTb, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.customTitleTb = customTitleTb;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublicCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublicCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_public_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublicCollectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.customTitleTb;
            TextView customTitleTb = ViewBindings.findChildViewById(rootView, id);
            if (customTitleTb == null) break missingId;
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            return new ActivityPublicCollectionBinding((CoordinatorLayout) rootView, customTitleTb, toolbar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
