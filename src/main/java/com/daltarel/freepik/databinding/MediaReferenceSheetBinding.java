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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/**
 * View binding of layout/media_reference_sheet.xml: the reference media sheet: its title, the image or video player, and the fullscreen and download buttons.
 */
public final class MediaReferenceSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ImageView referenceImageView;

    @NonNull
    public final PlayerView referencePlayerView;

    @NonNull
    public final ImageButton fullscreenButton;

    @NonNull
    public final ImageButton downloadButton;

    public MediaReferenceSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv, @NonNull ImageView referenceImageView, @NonNull PlayerView referencePlayerView, @NonNull ImageButton fullscreenButton, @NonNull ImageButton downloadButton) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.referenceImageView = referenceImageView;
        this.referencePlayerView = referencePlayerView;
        this.fullscreenButton = fullscreenButton;
        this.downloadButton = downloadButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaReferenceSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaReferenceSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.media_reference_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaReferenceSheetBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.titleTv;
        TextView titleTv = ViewBindings.findChildViewById(rootView, id);
        if (titleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.referenceImageView;
        ImageView referenceImageView = ViewBindings.findChildViewById(rootView, id);
        if (referenceImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.referencePlayerView;
        PlayerView referencePlayerView = ViewBindings.findChildViewById(rootView, id);
        if (referencePlayerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.fullscreenButton;
        ImageButton fullscreenButton = ViewBindings.findChildViewById(rootView, id);
        if (fullscreenButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.downloadButton;
        ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
        if (downloadButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new MediaReferenceSheetBinding((LinearLayout) rootView, titleTv, referenceImageView, referencePlayerView, fullscreenButton, downloadButton);
    }
}
