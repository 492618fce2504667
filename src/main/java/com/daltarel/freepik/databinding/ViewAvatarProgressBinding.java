package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of layout/view_avatar_progress.xml: the user's avatar inside a circular progress ring.
 */
public final class ViewAvatarProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView profileAvatar;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    public ViewAvatarProgressBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView profileAvatar, @NonNull CircularProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.profileAvatar = profileAvatar;
        this.progressIndicator = progressIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAvatarProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAvatarProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_avatar_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAvatarProgressBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.profileAvatar;
        ShapeableImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
        if (profileAvatar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.progressIndicator;
        CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
        if (progressIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ViewAvatarProgressBinding((FrameLayout) rootView, profileAvatar, progressIndicator);
    }
}
