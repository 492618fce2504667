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

/** View binding of layout/fragment_use_case_category.xml. */
public final class FragmentUseCaseCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final ShimmerLayoutBinding shimmerLayoutContainer;

    @NonNull
    public final RecyclerView useCasesRecyclerView;

    public FragmentUseCaseCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyView, @NonNull ShimmerLayoutBinding shimmerLayoutContainer, @NonNull RecyclerView useCasesRecyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.shimmerLayoutContainer = shimmerLayoutContainer;
        this.useCasesRecyclerView = useCasesRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUseCaseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUseCaseCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_use_case_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUseCaseCategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.emptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.shimmerLayoutContainer;
            View shimmerLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutContainer == null) {
                break missingId;
            }
            ShimmerLayoutBinding binding_shimmerLayoutContainer = ShimmerLayoutBinding.bind(shimmerLayoutContainer);
            id = R.id.useCasesRecyclerView;
            RecyclerView useCasesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (useCasesRecyclerView == null) {
                break missingId;
            }
            return new FragmentUseCaseCategoryBinding((ConstraintLayout) rootView, emptyView, binding_shimmerLayoutContainer, useCasesRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
