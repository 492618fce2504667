/*
 * Holds the views of the change-plan layout once they have been found, and creates that holder
 * either by inflating the layout or by binding an existing root view. Both inflate overloads end
 * in bind, which is the one place that checks that the required children are present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * View binding of layout/activity_change_plan.xml: the change-plan screen, its toolbar block
 * (content), the fragment container and the floating "compare plans" button (fab).
 */
public final class FabLayoutHolder implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final ExtendedFloatingActionButton fab;

    @NonNull
    public final PlansComparatorBinding.Content content;

    public FabLayoutHolder(@NonNull CoordinatorLayout root, @NonNull ExtendedFloatingActionButton fab,
            @NonNull PlansComparatorBinding.Content content) {
        this.root = root;
        this.fab = fab;
        this.content = content;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FabLayoutHolder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FabLayoutHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attachToParent false and then added by hand when requested. A
        // null parent with attachToParent true therefore fails with a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_change_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FabLayoutHolder bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failure it still holds the ID of the
        // first missing view. For example, if fab is found but content is not, the exception names
        // the content resource.
        int id = R.id.fab;
        ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
        if (fab != null) {
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView != null) {
                // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
                // The content child is bound through its own nested binding.
                return new FabLayoutHolder((CoordinatorLayout) rootView, fab, PlansComparatorBinding.Content.bind(contentView));
            }
        }
        // This is reached only when one of the two required children is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
