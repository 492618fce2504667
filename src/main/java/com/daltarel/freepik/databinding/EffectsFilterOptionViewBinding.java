package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout/effects_filter_option_view.xml: one effects filter option, a card with
 * its name and a check shown when selected.
 */
public final class EffectsFilterOptionViewBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ImageView checkIv;

    private EffectsFilterOptionViewBinding(@NonNull MaterialCardView rootView, @NonNull TextView titleTv, @NonNull ImageView checkIv) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.checkIv = checkIv;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static EffectsFilterOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EffectsFilterOptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.effects_filter_option_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EffectsFilterOptionViewBinding bind(@NonNull View rootView) {
        int id = R.id.titleTv;
        TextView titleTv = ViewBindings.findChildViewById(rootView, id);
        if (titleTv != null) {
            id = R.id.checkIv;
            ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
            if (checkIv != null) {
                return new EffectsFilterOptionViewBinding((MaterialCardView) rootView, titleTv, checkIv);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
