package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/item_agent_creation_selector.xml: the agent chat's creation selector card: its prompt and the button that opens the creation picker.
 */
public final class ItemAgentCreationSelectorBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton agentSelectorBtn;

    @NonNull
    public final MaterialTextView agentSelectorPromptTv;

    public ItemAgentCreationSelectorBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton agentSelectorBtn, @NonNull MaterialTextView agentSelectorPromptTv) {
        this.rootView = rootView;
        this.agentSelectorBtn = agentSelectorBtn;
        this.agentSelectorPromptTv = agentSelectorPromptTv;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAgentCreationSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAgentCreationSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_agent_creation_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAgentCreationSelectorBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.agentSelectorBtn;
        MaterialButton agentSelectorBtn = ViewBindings.findChildViewById(rootView, id);
        if (agentSelectorBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentSelectorPromptTv;
        MaterialTextView agentSelectorPromptTv = ViewBindings.findChildViewById(rootView, id);
        if (agentSelectorPromptTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemAgentCreationSelectorBinding((MaterialCardView) rootView, agentSelectorBtn, agentSelectorPromptTv);
    }
}
