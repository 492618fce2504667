package com.daltarel.freepik.databinding;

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
import com.facebook.shimmer.ShimmerFrameLayout;
import unnamed.ShimmerBinding;

/** View binding of res/layout/fragment_template_grid.xml. */
public final class FragmentTemplateGridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView emptyStateTv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerBinding shimmerLayoutContainer;

    private FragmentTemplateGridBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyStateTv,
            @NonNull RecyclerView recyclerView, @NonNull ShimmerBinding shimmerLayoutContainer) {
        this.rootView = rootView;
        this.emptyStateTv = emptyStateTv;
        this.recyclerView = recyclerView;
        this.shimmerLayoutContainer = shimmerLayoutContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplateGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplateGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_template_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemplateGridBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.emptyStateTv;
            TextView emptyStateTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateTv == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.shimmerLayoutContainer;
            View shimmerLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutContainer == null) break missingId;
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) shimmerLayoutContainer;
            ShimmerBinding binding_shimmerLayoutContainer = new ShimmerBinding(shimmer, shimmer);
            return new FragmentTemplateGridBinding((ConstraintLayout) rootView, emptyStateTv, recyclerView,
                    binding_shimmerLayoutContainer);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
