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
import com.daltarel.freepik.core.platform.views.CreditCostBadgeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

/** View binding of layout/image_generator_model_view.xml (one AI model row of the model selector). */
public final class ImageGeneratorModelViewBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView familyIconIv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final CreditCostBadgeView credits;

    @NonNull
    public final ImageView unlimitedBadgeIv;

    @NonNull
    public final ImageView selectedCheckIv;

    @NonNull
    public final ChipGroup chipsGroup;

    private ImageGeneratorModelViewBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card, @NonNull ImageView familyIconIv, @NonNull TextView titleTv, @NonNull CreditCostBadgeView credits, @NonNull ImageView unlimitedBadgeIv, @NonNull ImageView selectedCheckIv, @NonNull ChipGroup chipsGroup) {
        this.rootView = rootView;
        this.card = card;
        this.familyIconIv = familyIconIv;
        this.titleTv = titleTv;
        this.credits = credits;
        this.unlimitedBadgeIv = unlimitedBadgeIv;
        this.selectedCheckIv = selectedCheckIv;
        this.chipsGroup = chipsGroup;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageGeneratorModelViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageGeneratorModelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_generator_model_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageGeneratorModelViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            MaterialCardView card = (MaterialCardView) rootView;
            id = R.id.familyIconIv;
            ImageView familyIconIv = ViewBindings.findChildViewById(rootView, id);
            if (familyIconIv == null) {
                break missingId;
            }
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            id = R.id.credits;
            CreditCostBadgeView credits = ViewBindings.findChildViewById(rootView, id);
            if (credits == null) {
                break missingId;
            }
            id = R.id.unlimitedBadgeIv;
            ImageView unlimitedBadgeIv = ViewBindings.findChildViewById(rootView, id);
            if (unlimitedBadgeIv == null) {
                break missingId;
            }
            id = R.id.selectedCheckIv;
            ImageView selectedCheckIv = ViewBindings.findChildViewById(rootView, id);
            if (selectedCheckIv == null) {
                break missingId;
            }
            id = R.id.chipsGroup;
            ChipGroup chipsGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipsGroup == null) {
                break missingId;
            }
            return new ImageGeneratorModelViewBinding((MaterialCardView) rootView, card, familyIconIv, titleTv, credits, unlimitedBadgeIv, selectedCheckIv, chipsGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
