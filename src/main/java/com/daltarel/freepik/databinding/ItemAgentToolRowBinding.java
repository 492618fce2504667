package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of layout/item_agent_tool_row.xml: one tool step of the agent chat: its label, a spinner while it runs and a status icon when done.
 */
public final class ItemAgentToolRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView agentToolLabelTv;

    @NonNull
    public final CircularProgressIndicator agentToolProgress;

    @NonNull
    public final ImageView agentToolStatusIcon;

    private ItemAgentToolRowBinding(@NonNull LinearLayout rootView, @NonNull TextView agentToolLabelTv, @NonNull CircularProgressIndicator agentToolProgress, @NonNull ImageView agentToolStatusIcon) {
        this.rootView = rootView;
        this.agentToolLabelTv = agentToolLabelTv;
        this.agentToolProgress = agentToolProgress;
        this.agentToolStatusIcon = agentToolStatusIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAgentToolRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAgentToolRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_agent_tool_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAgentToolRowBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.agentToolLabelTv;
        TextView agentToolLabelTv = ViewBindings.findChildViewById(rootView, id);
        if (agentToolLabelTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentToolProgress;
        CircularProgressIndicator agentToolProgress = ViewBindings.findChildViewById(rootView, id);
        if (agentToolProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentToolStatusIcon;
        ImageView agentToolStatusIcon = ViewBindings.findChildViewById(rootView, id);
        if (agentToolStatusIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemAgentToolRowBinding((LinearLayout) rootView, agentToolLabelTv, agentToolProgress, agentToolStatusIcon);
    }
}
