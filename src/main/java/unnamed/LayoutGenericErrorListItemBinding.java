package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/**
 * View binding of the error row of result lists (layout/generic_error_list_item.xml, the name its
 * adapter inflates), which includes layout/error_view.xml as errorView.
 */
public final class LayoutGenericErrorListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ErrorViewBinding errorView;

    public LayoutGenericErrorListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorViewBinding errorView) {
        this.rootView = rootView;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGenericErrorListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGenericErrorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.generic_error_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGenericErrorListItemBinding bind(@NonNull View rootView) {
        int id = R.id.errorView;
        View errorView = ViewBindings.findChildViewById(rootView, id);
        if (errorView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutGenericErrorListItemBinding((ConstraintLayout) rootView, ErrorViewBinding.bind(errorView));
    }
}
