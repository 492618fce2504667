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

/**
 * View binding of layout/item_agent_message_user.xml: a user message of the agent chat: its text, then the actions row (failed marker, copy, resend) and the time.
 */
public final class ItemAgentMessageUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView agentUserMessageTv;

    @NonNull
    public final LinearLayout agentUserActions;

    @NonNull
    public final TextView agentUserFailedTv;

    @NonNull
    public final ImageView agentUserCopyBtn;

    @NonNull
    public final ImageView agentUserResendBtn;

    @NonNull
    public final TextView agentUserTimeTv;

    public ItemAgentMessageUserBinding(@NonNull LinearLayout rootView, @NonNull TextView agentUserMessageTv, @NonNull LinearLayout agentUserActions, @NonNull TextView agentUserFailedTv, @NonNull ImageView agentUserCopyBtn, @NonNull ImageView agentUserResendBtn, @NonNull TextView agentUserTimeTv) {
        this.rootView = rootView;
        this.agentUserMessageTv = agentUserMessageTv;
        this.agentUserActions = agentUserActions;
        this.agentUserFailedTv = agentUserFailedTv;
        this.agentUserCopyBtn = agentUserCopyBtn;
        this.agentUserResendBtn = agentUserResendBtn;
        this.agentUserTimeTv = agentUserTimeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAgentMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAgentMessageUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_agent_message_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAgentMessageUserBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.agentUserMessageTv;
        TextView agentUserMessageTv = ViewBindings.findChildViewById(rootView, id);
        if (agentUserMessageTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentUserActions;
        LinearLayout agentUserActions = ViewBindings.findChildViewById(rootView, id);
        if (agentUserActions == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentUserFailedTv;
        TextView agentUserFailedTv = ViewBindings.findChildViewById(rootView, id);
        if (agentUserFailedTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentUserCopyBtn;
        ImageView agentUserCopyBtn = ViewBindings.findChildViewById(rootView, id);
        if (agentUserCopyBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentUserResendBtn;
        ImageView agentUserResendBtn = ViewBindings.findChildViewById(rootView, id);
        if (agentUserResendBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentUserTimeTv;
        TextView agentUserTimeTv = ViewBindings.findChildViewById(rootView, id);
        if (agentUserTimeTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemAgentMessageUserBinding((LinearLayout) rootView, agentUserMessageTv, agentUserActions, agentUserFailedTv, agentUserCopyBtn, agentUserResendBtn, agentUserTimeTv);
    }
}
