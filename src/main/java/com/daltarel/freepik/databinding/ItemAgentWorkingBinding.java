package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.agent.presentation.ui.AgentShineTextView;

/**
 * View binding of layout/item_agent_working.xml: the agent chat's working row: a shining label cycling through progress phrases.
 */
public final class ItemAgentWorkingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AgentShineTextView agentWorkingLabelTv;

    public ItemAgentWorkingBinding(@NonNull LinearLayout rootView, @NonNull AgentShineTextView agentWorkingLabelTv) {
        this.rootView = rootView;
        this.agentWorkingLabelTv = agentWorkingLabelTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAgentWorkingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAgentWorkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_agent_working, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAgentWorkingBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.agentWorkingLabelTv;
        AgentShineTextView agentWorkingLabelTv = ViewBindings.findChildViewById(rootView, id);
        if (agentWorkingLabelTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemAgentWorkingBinding((LinearLayout) rootView, agentWorkingLabelTv);
    }
}
