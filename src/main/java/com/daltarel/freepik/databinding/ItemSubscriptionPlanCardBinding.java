package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

/** View binding of layout/item_subscription_plan_card.xml (one selectable plan card). */
public final class ItemSubscriptionPlanCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView planCard;

    @NonNull
    public final TextView planName;

    @NonNull
    public final Chip featureChip;

    @NonNull
    public final TextView planCredits;

    @NonNull
    public final TextView planPrice;

    @NonNull
    public final TextView planPeriod;

    @NonNull
    public final Chip discountChip;

    private ItemSubscriptionPlanCardBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView planCard, @NonNull TextView planName, @NonNull Chip featureChip, @NonNull TextView planCredits, @NonNull TextView planPrice, @NonNull TextView planPeriod, @NonNull Chip discountChip) {
        this.rootView = rootView;
        this.planCard = planCard;
        this.planName = planName;
        this.featureChip = featureChip;
        this.planCredits = planCredits;
        this.planPrice = planPrice;
        this.planPeriod = planPeriod;
        this.discountChip = discountChip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscriptionPlanCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscriptionPlanCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_subscription_plan_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscriptionPlanCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.planCard;
            MaterialCardView planCard = ViewBindings.findChildViewById(rootView, id);
            if (planCard == null) {
                break missingId;
            }
            id = R.id.planName;
            TextView planName = ViewBindings.findChildViewById(rootView, id);
            if (planName == null) {
                break missingId;
            }
            id = R.id.featureChip;
            Chip featureChip = ViewBindings.findChildViewById(rootView, id);
            if (featureChip == null) {
                break missingId;
            }
            id = R.id.planCredits;
            TextView planCredits = ViewBindings.findChildViewById(rootView, id);
            if (planCredits == null) {
                break missingId;
            }
            id = R.id.planPrice;
            TextView planPrice = ViewBindings.findChildViewById(rootView, id);
            if (planPrice == null) {
                break missingId;
            }
            id = R.id.planPeriod;
            TextView planPeriod = ViewBindings.findChildViewById(rootView, id);
            if (planPeriod == null) {
                break missingId;
            }
            id = R.id.discountChip;
            Chip discountChip = ViewBindings.findChildViewById(rootView, id);
            if (discountChip == null) {
                break missingId;
            }
            return new ItemSubscriptionPlanCardBinding((FrameLayout) rootView, planCard, planName, featureChip, planCredits, planPrice, planPeriod, discountChip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
