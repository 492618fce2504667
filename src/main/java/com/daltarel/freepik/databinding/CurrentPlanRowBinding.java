package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/current_plan_row.xml (the row of the current plan). */
public final class CurrentPlanRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView currentPlanNameTv;

    @NonNull
    public final TextView currentPlanStatusTv;

    @NonNull
    public final TextView currentPlanPeriodTv;

    @NonNull
    public final TextView currentPlanCreditsTv;

    @NonNull
    public final TextView currentPlanRenewalTv;

    private CurrentPlanRowBinding(@NonNull LinearLayout rootView, @NonNull TextView currentPlanNameTv, @NonNull TextView currentPlanStatusTv, @NonNull TextView currentPlanPeriodTv, @NonNull TextView currentPlanCreditsTv, @NonNull TextView currentPlanRenewalTv) {
        this.rootView = rootView;
        this.currentPlanNameTv = currentPlanNameTv;
        this.currentPlanStatusTv = currentPlanStatusTv;
        this.currentPlanPeriodTv = currentPlanPeriodTv;
        this.currentPlanCreditsTv = currentPlanCreditsTv;
        this.currentPlanRenewalTv = currentPlanRenewalTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CurrentPlanRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurrentPlanRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.current_plan_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurrentPlanRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.currentPlanNameTv;
            TextView currentPlanNameTv = ViewBindings.findChildViewById(rootView, id);
            if (currentPlanNameTv == null) {
                break missingId;
            }
            id = R.id.currentPlanStatusTv;
            TextView currentPlanStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (currentPlanStatusTv == null) {
                break missingId;
            }
            id = R.id.currentPlanPeriodTv;
            TextView currentPlanPeriodTv = ViewBindings.findChildViewById(rootView, id);
            if (currentPlanPeriodTv == null) {
                break missingId;
            }
            id = R.id.currentPlanCreditsTv;
            TextView currentPlanCreditsTv = ViewBindings.findChildViewById(rootView, id);
            if (currentPlanCreditsTv == null) {
                break missingId;
            }
            id = R.id.currentPlanRenewalTv;
            TextView currentPlanRenewalTv = ViewBindings.findChildViewById(rootView, id);
            if (currentPlanRenewalTv == null) {
                break missingId;
            }
            return new CurrentPlanRowBinding((LinearLayout) rootView, currentPlanNameTv, currentPlanStatusTv, currentPlanPeriodTv, currentPlanCreditsTv, currentPlanRenewalTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
