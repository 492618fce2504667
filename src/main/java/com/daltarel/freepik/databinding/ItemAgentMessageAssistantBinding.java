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
 * View binding of layout/item_agent_message_assistant.xml: an assistant message of the agent chat: the collapsible thinking section, the typing row, the answer and its footer (time and copy).
 */
public final class ItemAgentMessageAssistantBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout agentThinkingHeader;

    @NonNull
    public final ImageView agentThinkingChevron;

    @NonNull
    public final TextView agentAssistantBodyTv;

    @NonNull
    public final LinearLayout agentTypingRow;

    @NonNull
    public final TextView agentThinkingContentTv;

    @NonNull
    public final LinearLayout agentMessageFooter;

    @NonNull
    public final TextView agentFooterTimeTv;

    @NonNull
    public final ImageView agentFooterCopyBtn;

    public ItemAgentMessageAssistantBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout agentThinkingHeader, @NonNull ImageView agentThinkingChevron, @NonNull TextView agentAssistantBodyTv, @NonNull LinearLayout agentTypingRow, @NonNull TextView agentThinkingContentTv, @NonNull LinearLayout agentMessageFooter, @NonNull TextView agentFooterTimeTv, @NonNull ImageView agentFooterCopyBtn) {
        this.rootView = rootView;
        this.agentThinkingHeader = agentThinkingHeader;
        this.agentThinkingChevron = agentThinkingChevron;
        this.agentAssistantBodyTv = agentAssistantBodyTv;
        this.agentTypingRow = agentTypingRow;
        this.agentThinkingContentTv = agentThinkingContentTv;
        this.agentMessageFooter = agentMessageFooter;
        this.agentFooterTimeTv = agentFooterTimeTv;
        this.agentFooterCopyBtn = agentFooterCopyBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAgentMessageAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAgentMessageAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_agent_message_assistant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAgentMessageAssistantBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.agentThinkingHeader;
        LinearLayout agentThinkingHeader = ViewBindings.findChildViewById(rootView, id);
        if (agentThinkingHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentThinkingChevron;
        ImageView agentThinkingChevron = ViewBindings.findChildViewById(rootView, id);
        if (agentThinkingChevron == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentAssistantBodyTv;
        TextView agentAssistantBodyTv = ViewBindings.findChildViewById(rootView, id);
        if (agentAssistantBodyTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentTypingRow;
        LinearLayout agentTypingRow = ViewBindings.findChildViewById(rootView, id);
        if (agentTypingRow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentThinkingContentTv;
        TextView agentThinkingContentTv = ViewBindings.findChildViewById(rootView, id);
        if (agentThinkingContentTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentMessageFooter;
        LinearLayout agentMessageFooter = ViewBindings.findChildViewById(rootView, id);
        if (agentMessageFooter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentFooterTimeTv;
        TextView agentFooterTimeTv = ViewBindings.findChildViewById(rootView, id);
        if (agentFooterTimeTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentFooterCopyBtn;
        ImageView agentFooterCopyBtn = ViewBindings.findChildViewById(rootView, id);
        if (agentFooterCopyBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemAgentMessageAssistantBinding((LinearLayout) rootView, agentThinkingHeader, agentThinkingChevron, agentAssistantBodyTv, agentTypingRow, agentThinkingContentTv, agentMessageFooter, agentFooterTimeTv, agentFooterCopyBtn);
    }
}
