package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import unnamed.EmptyViewBinding;
import unnamed.ShimmerSubscriptionsBinding;

/** View binding of layout/fragment_plans_comparator.xml (one page of the plan comparison, with its loading and empty states). */
public final class FragmentPlansComparatorBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView dataListRv;

    @NonNull
    public final EmptyViewBinding emptyView;

    @NonNull
    public final ShimmerSubscriptionsBinding shimmerLayoutContainer;

    private FragmentPlansComparatorBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView dataListRv, @NonNull EmptyViewBinding emptyView, @NonNull ShimmerSubscriptionsBinding shimmerLayoutContainer) {
        this.rootView = rootView;
        this.dataListRv = dataListRv;
        this.emptyView = emptyView;
        this.shimmerLayoutContainer = shimmerLayoutContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlansComparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlansComparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_plans_comparator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlansComparatorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dataListRv;
            RecyclerView dataListRv = ViewBindings.findChildViewById(rootView, id);
            if (dataListRv == null) {
                break missingId;
            }
            id = R.id.emptyView;
            View emptyViewView = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewView == null) {
                break missingId;
            }
            EmptyViewBinding emptyView = EmptyViewBinding.bind(emptyViewView);
            id = R.id.shimmerLayoutContainer;
            View shimmerLayoutContainerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutContainerView == null) {
                break missingId;
            }
            ShimmerSubscriptionsBinding shimmerLayoutContainer = ShimmerSubscriptionsBinding.bind(shimmerLayoutContainerView);
            return new FragmentPlansComparatorBinding((CoordinatorLayout) rootView, dataListRv, emptyView, shimmerLayoutContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
