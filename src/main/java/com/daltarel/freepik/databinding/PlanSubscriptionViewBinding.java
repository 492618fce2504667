package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/plan_subscription_view.xml (a plan with its cover, two billing periods and its perks). */
public final class PlanSubscriptionViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView planCoverIv;

    @NonNull
    public final TextView planTitleTv;

    @NonNull
    public final TextView planDescriptionTv;

    @NonNull
    public final LinearLayout radioButtonContainer1;

    @NonNull
    public final RadioButton plan1PeriodRd;

    @NonNull
    public final TextView plan1PriceTv;

    @NonNull
    public final TextView plan1PricePeriodTv;

    @NonNull
    public final LinearLayout radioButtonContainer2;

    @NonNull
    public final RadioButton plan2PeriodRd;

    @NonNull
    public final TextView plan2OfferTagTv;

    @NonNull
    public final TextView plan2PriceTv;

    @NonNull
    public final TextView plan2PricePeriodTv;

    @NonNull
    public final MaterialButton goToPricingButton;

    @NonNull
    public final RecyclerView planPerksRv;

    private PlanSubscriptionViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView planCoverIv, @NonNull TextView planTitleTv, @NonNull TextView planDescriptionTv, @NonNull LinearLayout radioButtonContainer1, @NonNull RadioButton plan1PeriodRd, @NonNull TextView plan1PriceTv, @NonNull TextView plan1PricePeriodTv, @NonNull LinearLayout radioButtonContainer2, @NonNull RadioButton plan2PeriodRd, @NonNull TextView plan2OfferTagTv, @NonNull TextView plan2PriceTv, @NonNull TextView plan2PricePeriodTv, @NonNull MaterialButton goToPricingButton, @NonNull RecyclerView planPerksRv) {
        this.rootView = rootView;
        this.planCoverIv = planCoverIv;
        this.planTitleTv = planTitleTv;
        this.planDescriptionTv = planDescriptionTv;
        this.radioButtonContainer1 = radioButtonContainer1;
        this.plan1PeriodRd = plan1PeriodRd;
        this.plan1PriceTv = plan1PriceTv;
        this.plan1PricePeriodTv = plan1PricePeriodTv;
        this.radioButtonContainer2 = radioButtonContainer2;
        this.plan2PeriodRd = plan2PeriodRd;
        this.plan2OfferTagTv = plan2OfferTagTv;
        this.plan2PriceTv = plan2PriceTv;
        this.plan2PricePeriodTv = plan2PricePeriodTv;
        this.goToPricingButton = goToPricingButton;
        this.planPerksRv = planPerksRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlanSubscriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanSubscriptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plan_subscription_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlanSubscriptionViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.planCoverIv;
            ImageView planCoverIv = ViewBindings.findChildViewById(rootView, id);
            if (planCoverIv == null) {
                break missingId;
            }
            id = R.id.planTitleTv;
            TextView planTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (planTitleTv == null) {
                break missingId;
            }
            id = R.id.planDescriptionTv;
            TextView planDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (planDescriptionTv == null) {
                break missingId;
            }
            id = R.id.radioButtonContainer1;
            LinearLayout radioButtonContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonContainer1 == null) {
                break missingId;
            }
            id = R.id.plan1PeriodRd;
            RadioButton plan1PeriodRd = ViewBindings.findChildViewById(rootView, id);
            if (plan1PeriodRd == null) {
                break missingId;
            }
            id = R.id.plan1PriceTv;
            TextView plan1PriceTv = ViewBindings.findChildViewById(rootView, id);
            if (plan1PriceTv == null) {
                break missingId;
            }
            id = R.id.plan1PricePeriodTv;
            TextView plan1PricePeriodTv = ViewBindings.findChildViewById(rootView, id);
            if (plan1PricePeriodTv == null) {
                break missingId;
            }
            id = R.id.radioButtonContainer2;
            LinearLayout radioButtonContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonContainer2 == null) {
                break missingId;
            }
            id = R.id.plan2PeriodRd;
            RadioButton plan2PeriodRd = ViewBindings.findChildViewById(rootView, id);
            if (plan2PeriodRd == null) {
                break missingId;
            }
            id = R.id.plan2OfferTagTv;
            TextView plan2OfferTagTv = ViewBindings.findChildViewById(rootView, id);
            if (plan2OfferTagTv == null) {
                break missingId;
            }
            id = R.id.plan2PriceTv;
            TextView plan2PriceTv = ViewBindings.findChildViewById(rootView, id);
            if (plan2PriceTv == null) {
                break missingId;
            }
            id = R.id.plan2PricePeriodTv;
            TextView plan2PricePeriodTv = ViewBindings.findChildViewById(rootView, id);
            if (plan2PricePeriodTv == null) {
                break missingId;
            }
            id = R.id.goToPricingButton;
            MaterialButton goToPricingButton = ViewBindings.findChildViewById(rootView, id);
            if (goToPricingButton == null) {
                break missingId;
            }
            id = R.id.planPerksRv;
            RecyclerView planPerksRv = ViewBindings.findChildViewById(rootView, id);
            if (planPerksRv == null) {
                break missingId;
            }
            return new PlanSubscriptionViewBinding((LinearLayout) rootView, planCoverIv, planTitleTv, planDescriptionTv, radioButtonContainer1, plan1PeriodRd, plan1PriceTv, plan1PricePeriodTv, radioButtonContainer2, plan2PeriodRd, plan2OfferTagTv, plan2PriceTv, plan2PricePeriodTv, goToPricingButton, planPerksRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
