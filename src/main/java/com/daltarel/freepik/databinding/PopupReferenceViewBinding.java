package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of layout/popup_reference_view.xml: one media reference row: its thumbnail and label.
 */
public final class PopupReferenceViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView referenceIv;

    @NonNull
    public final TextView titleTv;

    public PopupReferenceViewBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView referenceIv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.referenceIv = referenceIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupReferenceViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupReferenceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_reference_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupReferenceViewBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.referenceIv;
        ShapeableImageView referenceIv = ViewBindings.findChildViewById(rootView, id);
        if (referenceIv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.titleTv;
        TextView titleTv = ViewBindings.findChildViewById(rootView, id);
        if (titleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new PopupReferenceViewBinding((ConstraintLayout) rootView, referenceIv, titleTv);
    }
}
