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
import unnamed.ShimmerLayoutBinding;

/**
 * View binding of layout/fragment_image_effects.xml: one page of the effects picker: the grid and the loading skeleton.
 */
public final class FragmentImageEffectsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerLayoutBinding shimmerLayoutContainer;

    public FragmentImageEffectsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ShimmerLayoutBinding shimmerLayoutContainer) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.shimmerLayoutContainer = shimmerLayoutContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImageEffectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_image_effects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImageEffectsBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.shimmerLayoutContainer;
        View shimmerLayoutContainer = ViewBindings.findChildViewById(rootView, id);
        if (shimmerLayoutContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ShimmerLayoutBinding binding_shimmerLayoutContainer = ShimmerLayoutBinding.bind(shimmerLayoutContainer);
        return new FragmentImageEffectsBinding((FrameLayout) rootView, recyclerView, binding_shimmerLayoutContainer);
    }
}
