package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/**
 * View binding of layout/item_agent_reference.xml: one reference attached to the agent composer: its image, an upload spinner and the remove button.
 */
public final class ItemAgentReferenceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView agentReferenceImage;

    @NonNull
    public final ProgressBar agentReferenceProgress;

    @NonNull
    public final ImageView agentReferenceRemove;

    public ItemAgentReferenceBinding(@NonNull FrameLayout rootView, @NonNull ImageView agentReferenceImage, @NonNull ProgressBar agentReferenceProgress, @NonNull ImageView agentReferenceRemove) {
        this.rootView = rootView;
        this.agentReferenceImage = agentReferenceImage;
        this.agentReferenceProgress = agentReferenceProgress;
        this.agentReferenceRemove = agentReferenceRemove;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAgentReferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAgentReferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_agent_reference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAgentReferenceBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.agentReferenceImage;
        ImageView agentReferenceImage = ViewBindings.findChildViewById(rootView, id);
        if (agentReferenceImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentReferenceProgress;
        ProgressBar agentReferenceProgress = ViewBindings.findChildViewById(rootView, id);
        if (agentReferenceProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agentReferenceRemove;
        ImageView agentReferenceRemove = ViewBindings.findChildViewById(rootView, id);
        if (agentReferenceRemove == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemAgentReferenceBinding((FrameLayout) rootView, agentReferenceImage, agentReferenceProgress, agentReferenceRemove);
    }
}
