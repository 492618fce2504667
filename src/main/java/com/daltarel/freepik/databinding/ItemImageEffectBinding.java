package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of layout/item_image_effect.xml: one image effect: its card with the preview, the tag label, the premium crown and the selected check.
 */
public final class ItemImageEffectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ShapeableImageView shapedImageView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final ImageView iconView;

    public ItemImageEffectBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull MaterialCardView cardView, @NonNull ShapeableImageView shapedImageView, @NonNull TextView labelView, @NonNull ImageView thumbnailView, @NonNull ImageView iconView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.shapedImageView = shapedImageView;
        this.labelView = labelView;
        this.thumbnailView = thumbnailView;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageEffectBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.rootLayout;
        ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.cardView;
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.shapedImageView;
        ShapeableImageView shapedImageView = ViewBindings.findChildViewById(rootView, id);
        if (shapedImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.labelView;
        TextView labelView = ViewBindings.findChildViewById(rootView, id);
        if (labelView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.thumbnailView;
        ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
        if (thumbnailView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.iconView;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemImageEffectBinding((FrameLayout) rootView, rootLayout, cardView, shapedImageView, labelView, thumbnailView, iconView);
    }
}
