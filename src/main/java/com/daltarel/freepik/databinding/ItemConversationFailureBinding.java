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
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/item_conversation_failure.xml: a failed step of the video edit chat: its message and an optional action button.
 */
public final class ItemConversationFailureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageTv;

    @NonNull
    public final MaterialButton actionBtn;

    public ItemConversationFailureBinding(@NonNull LinearLayout rootView, @NonNull TextView messageTv, @NonNull MaterialButton actionBtn) {
        this.rootView = rootView;
        this.messageTv = messageTv;
        this.actionBtn = actionBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConversationFailureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConversationFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_conversation_failure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConversationFailureBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.messageTv;
        TextView messageTv = ViewBindings.findChildViewById(rootView, id);
        if (messageTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.actionBtn;
        MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
        if (actionBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemConversationFailureBinding((LinearLayout) rootView, messageTv, actionBtn);
    }
}
