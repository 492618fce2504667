package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of layout/item_conversation_video.xml: a video result bubble of the video edit chat: the player, its preview frame, play icon, loading shimmer and badges (fullscreen, duration, brand mark).
 */
public final class ItemConversationVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView videoBubble;

    @NonNull
    public final FrameLayout mediaContainer;

    @NonNull
    public final PlayerView videoView;

    @NonNull
    public final ImageView previewImageView;

    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView fullscreenBadge;

    @NonNull
    public final ImageView brandMosca;

    @NonNull
    public final LinearLayout durationBadge;

    @NonNull
    public final TextView durationTv;

    public ItemConversationVideoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView videoBubble, @NonNull FrameLayout mediaContainer, @NonNull PlayerView videoView, @NonNull ImageView previewImageView, @NonNull ShimmerFrameLayout loadingShimmer, @NonNull ImageView playIcon, @NonNull ImageView fullscreenBadge, @NonNull ImageView brandMosca, @NonNull LinearLayout durationBadge, @NonNull TextView durationTv) {
        this.rootView = rootView;
        this.videoBubble = videoBubble;
        this.mediaContainer = mediaContainer;
        this.videoView = videoView;
        this.previewImageView = previewImageView;
        this.loadingShimmer = loadingShimmer;
        this.playIcon = playIcon;
        this.fullscreenBadge = fullscreenBadge;
        this.brandMosca = brandMosca;
        this.durationBadge = durationBadge;
        this.durationTv = durationTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConversationVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConversationVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_conversation_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConversationVideoBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.videoBubble;
        CardView videoBubble = ViewBindings.findChildViewById(rootView, id);
        if (videoBubble == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.mediaContainer;
        FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
        if (mediaContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.videoView;
        PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
        if (videoView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.previewImageView;
        ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
        if (previewImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.loadingShimmer;
        ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
        if (loadingShimmer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.playIcon;
        ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
        if (playIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.fullscreenBadge;
        ImageView fullscreenBadge = ViewBindings.findChildViewById(rootView, id);
        if (fullscreenBadge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.brandMosca;
        ImageView brandMosca = ViewBindings.findChildViewById(rootView, id);
        if (brandMosca == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.durationBadge;
        LinearLayout durationBadge = ViewBindings.findChildViewById(rootView, id);
        if (durationBadge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.durationTv;
        TextView durationTv = ViewBindings.findChildViewById(rootView, id);
        if (durationTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemConversationVideoBinding((ConstraintLayout) rootView, videoBubble, mediaContainer, videoView, previewImageView, loadingShimmer, playIcon, fullscreenBadge, brandMosca, durationBadge, durationTv);
    }
}
