package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/**
 * View binding of layout/item_agent_cost_card.xml: the agent's cost card for a generation waiting on the user (cost, facts,
 * credits left, auto-approve switch, cancel and approve).
 */
public final class ItemAgentCostCardBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView creditsTv;
    @NonNull public final LinearLayout detailsLayout;
    @NonNull public final TextView remainingTv;
    @NonNull public final TextView insufficientTv;
    @NonNull public final LinearLayout autoApproveRow;
    @NonNull public final CompoundButton autoApproveSwitch;
    @NonNull public final Button cancelButton;
    @NonNull public final Button approveButton;

    public ItemAgentCostCardBinding(@NonNull LinearLayout rootView, @NonNull TextView creditsTv, @NonNull LinearLayout detailsLayout,
            @NonNull TextView remainingTv, @NonNull TextView insufficientTv, @NonNull LinearLayout autoApproveRow,
            @NonNull CompoundButton autoApproveSwitch, @NonNull Button cancelButton, @NonNull Button approveButton) {
        this.rootView = rootView;
        this.creditsTv = creditsTv;
        this.detailsLayout = detailsLayout;
        this.remainingTv = remainingTv;
        this.insufficientTv = insufficientTv;
        this.autoApproveRow = autoApproveRow;
        this.autoApproveSwitch = autoApproveSwitch;
        this.cancelButton = cancelButton;
        this.approveButton = approveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAgentCostCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_agent_cost_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAgentCostCardBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.creditsTv, R.id.detailsLayout, R.id.remainingTv, R.id.insufficientTv, R.id.autoApproveRow,
                R.id.autoApproveSwitch, R.id.cancelButton, R.id.approveButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new ItemAgentCostCardBinding((LinearLayout) rootView, (TextView) views[0], (LinearLayout) views[1], (TextView) views[2],
                (TextView) views[3], (LinearLayout) views[4], (CompoundButton) views[5], (Button) views[6], (Button) views[7]);
    }
}
