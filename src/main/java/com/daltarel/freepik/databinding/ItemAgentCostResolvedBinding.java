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

/**
 * View binding of layout/item_agent_cost_resolved.xml: the settled cost of an approved agent generation: the credits it used.
 */
public final class ItemAgentCostResolvedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView agentCostResolvedTv;

    public ItemAgentCostResolvedBinding(@NonNull LinearLayout rootView, @NonNull TextView agentCostResolvedTv) {
        this.rootView = rootView;
        this.agentCostResolvedTv = agentCostResolvedTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAgentCostResolvedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAgentCostResolvedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_agent_cost_resolved, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAgentCostResolvedBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.agentCostResolvedTv;
        TextView agentCostResolvedTv = ViewBindings.findChildViewById(rootView, id);
        if (agentCostResolvedTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemAgentCostResolvedBinding((LinearLayout) rootView, agentCostResolvedTv);
    }
}
