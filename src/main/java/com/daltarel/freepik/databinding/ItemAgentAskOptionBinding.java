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
 * View binding of layout/item_agent_ask_option.xml: one option row of the agent's ask-input card: number or check, label, description and the rank arrows.
 */
public final class ItemAgentAskOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView number;

    @NonNull
    public final ImageView check;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageButton down;

    @NonNull
    public final ImageButton up;

    public ItemAgentAskOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView number, @NonNull ImageView check, @NonNull TextView label, @NonNull TextView description, @NonNull ImageButton down, @NonNull ImageButton up) {
        this.rootView = rootView;
        this.number = number;
        this.check = check;
        this.label = label;
        this.description = description;
        this.down = down;
        this.up = up;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAgentAskOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAgentAskOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_agent_ask_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAgentAskOptionBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.agentAskOptionNumber;
        TextView number = ViewBindings.findChildViewById(rootView, id);
        if (number == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentAskOptionCheck;
        ImageView check = ViewBindings.findChildViewById(rootView, id);
        if (check == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentAskOptionLabel;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentAskOptionDescription;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentAskOptionDown;
        ImageButton down = ViewBindings.findChildViewById(rootView, id);
        if (down == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentAskOptionUp;
        ImageButton up = ViewBindings.findChildViewById(rootView, id);
        if (up == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemAgentAskOptionBinding((LinearLayout) rootView, number, check, label, description, down, up);
    }
}
