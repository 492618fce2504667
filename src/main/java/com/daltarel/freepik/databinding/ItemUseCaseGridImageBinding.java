package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/item_use_case_grid_image.xml: a tool tile, its image with its title over it. */
public final class ItemUseCaseGridImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backgroundIv;

    @NonNull
    public final TextView titleTv;

    private ItemUseCaseGridImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundIv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.backgroundIv = backgroundIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUseCaseGridImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUseCaseGridImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_use_case_grid_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUseCaseGridImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backgroundIv;
            ImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
            if (backgroundIv == null) {
                break missingId;
            }
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            return new ItemUseCaseGridImageBinding((FrameLayout) rootView, backgroundIv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
