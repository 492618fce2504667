package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout/plan_change_view.xml (a plan with up to two billing periods to change to). */
public final class PlanChangeViewBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton goToPricingButton;

    @NonNull
    public final TextView plan1CreditsTv;

    @NonNull
    public final TextView plan1OfferTagTv;

    @NonNull
    public final RadioButton plan1PeriodRd;

    @NonNull
    public final TextView plan1PricePeriodTv;

    @NonNull
    public final TextView plan1PriceTv;

    @NonNull
    public final TextView plan2CreditsTv;

    @NonNull
    public final TextView plan2OfferTagTv;

    @NonNull
    public final RadioButton plan2PeriodRd;

    @NonNull
    public final TextView plan2PricePeriodTv;

    @NonNull
    public final TextView plan2PriceTv;

    @NonNull
    public final TextView planDescriptionTv;

    @NonNull
    public final TextView planTitleTv;

    @NonNull
    public final LinearLayout radioButtonContainer1;

    @NonNull
    public final LinearLayout radioButtonContainer2;

    public PlanChangeViewBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton goToPricingButton, @NonNull TextView plan1CreditsTv, @NonNull TextView plan1OfferTagTv, @NonNull RadioButton plan1PeriodRd, @NonNull TextView plan1PricePeriodTv, @NonNull TextView plan1PriceTv, @NonNull TextView plan2CreditsTv, @NonNull TextView plan2OfferTagTv, @NonNull RadioButton plan2PeriodRd, @NonNull TextView plan2PricePeriodTv, @NonNull TextView plan2PriceTv, @NonNull TextView planDescriptionTv, @NonNull TextView planTitleTv, @NonNull LinearLayout radioButtonContainer1, @NonNull LinearLayout radioButtonContainer2) {
        this.rootView = rootView;
        this.goToPricingButton = goToPricingButton;
        this.plan1CreditsTv = plan1CreditsTv;
        this.plan1OfferTagTv = plan1OfferTagTv;
        this.plan1PeriodRd = plan1PeriodRd;
        this.plan1PricePeriodTv = plan1PricePeriodTv;
        this.plan1PriceTv = plan1PriceTv;
        this.plan2CreditsTv = plan2CreditsTv;
        this.plan2OfferTagTv = plan2OfferTagTv;
        this.plan2PeriodRd = plan2PeriodRd;
        this.plan2PricePeriodTv = plan2PricePeriodTv;
        this.plan2PriceTv = plan2PriceTv;
        this.planDescriptionTv = planDescriptionTv;
        this.planTitleTv = planTitleTv;
        this.radioButtonContainer1 = radioButtonContainer1;
        this.radioButtonContainer2 = radioButtonContainer2;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PlanChangeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanChangeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plan_change_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlanChangeViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.goToPricingButton;
            MaterialButton goToPricingButton = ViewBindings.findChildViewById(rootView, id);
            if (goToPricingButton == null) {
                break missingId;
            }
            id = R.id.plan1CreditsTv;
            TextView plan1CreditsTv = ViewBindings.findChildViewById(rootView, id);
            if (plan1CreditsTv == null) {
                break missingId;
            }
            id = R.id.plan1OfferTagTv;
            TextView plan1OfferTagTv = ViewBindings.findChildViewById(rootView, id);
            if (plan1OfferTagTv == null) {
                break missingId;
            }
            id = R.id.plan1PeriodRd;
            RadioButton plan1PeriodRd = ViewBindings.findChildViewById(rootView, id);
            if (plan1PeriodRd == null) {
                break missingId;
            }
            id = R.id.plan1PricePeriodTv;
            TextView plan1PricePeriodTv = ViewBindings.findChildViewById(rootView, id);
            if (plan1PricePeriodTv == null) {
                break missingId;
            }
            id = R.id.plan1PriceTv;
            TextView plan1PriceTv = ViewBindings.findChildViewById(rootView, id);
            if (plan1PriceTv == null) {
                break missingId;
            }
            id = R.id.plan2CreditsTv;
            TextView plan2CreditsTv = ViewBindings.findChildViewById(rootView, id);
            if (plan2CreditsTv == null) {
                break missingId;
            }
            id = R.id.plan2OfferTagTv;
            TextView plan2OfferTagTv = ViewBindings.findChildViewById(rootView, id);
            if (plan2OfferTagTv == null) {
                break missingId;
            }
            id = R.id.plan2PeriodRd;
            RadioButton plan2PeriodRd = ViewBindings.findChildViewById(rootView, id);
            if (plan2PeriodRd == null) {
                break missingId;
            }
            id = R.id.plan2PricePeriodTv;
            TextView plan2PricePeriodTv = ViewBindings.findChildViewById(rootView, id);
            if (plan2PricePeriodTv == null) {
                break missingId;
            }
            id = R.id.plan2PriceTv;
            TextView plan2PriceTv = ViewBindings.findChildViewById(rootView, id);
            if (plan2PriceTv == null) {
                break missingId;
            }
            id = R.id.planDescriptionTv;
            TextView planDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (planDescriptionTv == null) {
                break missingId;
            }
            id = R.id.planTitleTv;
            TextView planTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (planTitleTv == null) {
                break missingId;
            }
            id = R.id.radioButtonContainer1;
            LinearLayout radioButtonContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonContainer1 == null) {
                break missingId;
            }
            id = R.id.radioButtonContainer2;
            LinearLayout radioButtonContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonContainer2 == null) {
                break missingId;
            }
            return new PlanChangeViewBinding((MaterialCardView) rootView, goToPricingButton, plan1CreditsTv, plan1OfferTagTv, plan1PeriodRd, plan1PricePeriodTv, plan1PriceTv, plan2CreditsTv, plan2OfferTagTv, plan2PeriodRd, plan2PricePeriodTv, plan2PriceTv, planDescriptionTv, planTitleTv, radioButtonContainer1, radioButtonContainer2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
