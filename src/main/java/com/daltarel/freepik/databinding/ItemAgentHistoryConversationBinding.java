package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/**
 * View binding of layout/item_agent_history_conversation.xml: one conversation of the agent history: selection check, title, last activity, pinned mark and the options button.
 */
public final class ItemAgentHistoryConversationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView agentHistoryItemCheckIv;

    @NonNull
    public final TextView agentHistoryItemTitleTv;

    @NonNull
    public final TextView agentHistoryItemDateTv;

    @NonNull
    public final ImageView agentHistoryItemPinIv;

    @NonNull
    public final ImageButton agentHistoryItemMenuBtn;

    public ItemAgentHistoryConversationBinding(@NonNull LinearLayout rootView, @NonNull ImageView agentHistoryItemCheckIv, @NonNull TextView agentHistoryItemTitleTv, @NonNull TextView agentHistoryItemDateTv, @NonNull ImageView agentHistoryItemPinIv, @NonNull ImageButton agentHistoryItemMenuBtn) {
        this.rootView = rootView;
        this.agentHistoryItemCheckIv = agentHistoryItemCheckIv;
        this.agentHistoryItemTitleTv = agentHistoryItemTitleTv;
        this.agentHistoryItemDateTv = agentHistoryItemDateTv;
        this.agentHistoryItemPinIv = agentHistoryItemPinIv;
        this.agentHistoryItemMenuBtn = agentHistoryItemMenuBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAgentHistoryConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAgentHistoryConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_agent_history_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAgentHistoryConversationBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.agentHistoryItemCheckIv;
        ImageView agentHistoryItemCheckIv = ViewBindings.findChildViewById(rootView, id);
        if (agentHistoryItemCheckIv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentHistoryItemTitleTv;
        TextView agentHistoryItemTitleTv = ViewBindings.findChildViewById(rootView, id);
        if (agentHistoryItemTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentHistoryItemDateTv;
        TextView agentHistoryItemDateTv = ViewBindings.findChildViewById(rootView, id);
        if (agentHistoryItemDateTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentHistoryItemPinIv;
        ImageView agentHistoryItemPinIv = ViewBindings.findChildViewById(rootView, id);
        if (agentHistoryItemPinIv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentHistoryItemMenuBtn;
        ImageButton agentHistoryItemMenuBtn = ViewBindings.findChildViewById(rootView, id);
        if (agentHistoryItemMenuBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemAgentHistoryConversationBinding((LinearLayout) rootView, agentHistoryItemCheckIv, agentHistoryItemTitleTv, agentHistoryItemDateTv, agentHistoryItemPinIv, agentHistoryItemMenuBtn);
    }
}
