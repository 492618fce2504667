package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/activity_search_by_image.xml. */
public final class ActivitySearchByImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarWrapperBinding toolbarWrapper;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivitySearchByImageBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarWrapperBinding toolbarWrapper, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.toolbarWrapper = toolbarWrapper;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchByImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchByImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_by_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchByImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbarWrapper;
            View toolbarWrapperView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarWrapperView == null) {
                break missingId;
            }
            ToolbarWrapperBinding toolbarWrapper = ToolbarWrapperBinding.bind(toolbarWrapperView);
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            return new ActivitySearchByImageBinding((ConstraintLayout) rootView, toolbarWrapper, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
