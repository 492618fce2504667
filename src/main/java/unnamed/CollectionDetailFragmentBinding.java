package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/collection_detail_fragment.xml. */
public final class CollectionDetailFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView dataListRv;

    @NonNull
    public final EmptyViewBinding emptyView;

    @NonNull
    public final ShimmerLayoutBinding shimmerLayoutContainer;

    public CollectionDetailFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView dataListRv, @NonNull EmptyViewBinding emptyView, @NonNull ShimmerLayoutBinding shimmerLayoutContainer) {
        this.rootView = rootView;
        this.dataListRv = dataListRv;
        this.emptyView = emptyView;
        this.shimmerLayoutContainer = shimmerLayoutContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.collection_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectionDetailFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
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
            EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);
            id = R.id.shimmerLayoutContainer;
            View shimmerLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutContainer == null) {
                break missingId;
            }
            ShimmerLayoutBinding binding_shimmerLayoutContainer = ShimmerLayoutBinding.bind(shimmerLayoutContainer);
            return new CollectionDetailFragmentBinding((ConstraintLayout) rootView, dataListRv, binding_emptyView, binding_shimmerLayoutContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
