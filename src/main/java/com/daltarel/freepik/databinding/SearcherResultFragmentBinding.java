package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import unnamed.EmptyViewBinding;
import unnamed.ShimmerLayoutBinding;

/** View binding of layout/searcher_result_fragment.xml: the results grid, its skeleton and the empty view. */
public final class SearcherResultFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView dataListRv;

    @NonNull
    public final EmptyViewBinding emptyView;

    @NonNull
    public final ShimmerLayoutBinding shimmerLayoutContainer;

    private SearcherResultFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView dataListRv,
            @NonNull EmptyViewBinding emptyView, @NonNull ShimmerLayoutBinding shimmerLayoutContainer) {
        this.rootView = rootView;
        this.dataListRv = dataListRv;
        this.emptyView = emptyView;
        this.shimmerLayoutContainer = shimmerLayoutContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearcherResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearcherResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.searcher_result_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearcherResultFragmentBinding bind(@NonNull View rootView) {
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
            return new SearcherResultFragmentBinding((FrameLayout) rootView, dataListRv, binding_emptyView,
                    binding_shimmerLayoutContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
