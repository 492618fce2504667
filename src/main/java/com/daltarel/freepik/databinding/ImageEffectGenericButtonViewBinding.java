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
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout/image_effect_generic_button_view.xml: a button cell of the effects grid: card, icon, title and the selected check.
 */
public final class ImageEffectGenericButtonViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView materialCard;

    @NonNull
    public final ImageView optionIconIv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ImageView selectedCheckIv;

    public ImageEffectGenericButtonViewBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView materialCard, @NonNull ImageView optionIconIv, @NonNull TextView titleTv, @NonNull ImageView selectedCheckIv) {
        this.rootView = rootView;
        this.materialCard = materialCard;
        this.optionIconIv = optionIconIv;
        this.titleTv = titleTv;
        this.selectedCheckIv = selectedCheckIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageEffectGenericButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageEffectGenericButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_effect_generic_button_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageEffectGenericButtonViewBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.materialCard;
        MaterialCardView materialCard = ViewBindings.findChildViewById(rootView, id);
        if (materialCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.optionIconIv;
        ImageView optionIconIv = ViewBindings.findChildViewById(rootView, id);
        if (optionIconIv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.titleTv;
        TextView titleTv = ViewBindings.findChildViewById(rootView, id);
        if (titleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.selectedCheckIv;
        ImageView selectedCheckIv = ViewBindings.findChildViewById(rootView, id);
        if (selectedCheckIv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ImageEffectGenericButtonViewBinding((FrameLayout) rootView, materialCard, optionIconIv, titleTv, selectedCheckIv);
    }
}
