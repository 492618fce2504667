package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of layout/item_agent_image_artifact.xml: an image the agent produced, shown in the chat.
 */
public final class ItemAgentImageArtifactBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView agentImageArtifactIv;

    public ItemAgentImageArtifactBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView agentImageArtifactIv) {
        this.rootView = rootView;
        this.agentImageArtifactIv = agentImageArtifactIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAgentImageArtifactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAgentImageArtifactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_agent_image_artifact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAgentImageArtifactBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.agentImageArtifactIv;
        ShapeableImageView agentImageArtifactIv = ViewBindings.findChildViewById(rootView, id);
        if (agentImageArtifactIv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemAgentImageArtifactBinding((FrameLayout) rootView, agentImageArtifactIv);
    }
}
