package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltarel.freepik.R;

import unnamed.ToolbarWrapperBinding;

/** View binding of res/layout/search_result_activity.xml (the search results screen). */
public final class SearchResultActivityBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final ToolbarWrapperBinding toolbarWrapper;

    private SearchResultActivityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ToolbarWrapperBinding toolbarWrapper) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.toolbarWrapper = toolbarWrapper;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_result_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultActivityBinding bind(@NonNull View rootView) {
        View toolbarWrapper = ViewBindings.findChildViewById(rootView, R.id.toolbarWrapper);
        if (toolbarWrapper == null) {
            String missingId = rootView.getResources().getResourceName(R.id.toolbarWrapper);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SearchResultActivityBinding((CoordinatorLayout) rootView,
                ToolbarWrapperBinding.bind(toolbarWrapper));
    }
}
