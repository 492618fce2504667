package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of layout/video_download_option.xml: one video download option row (file and
 * encoding text, the download button). VideoDownloadOptionAdapter inflates it.
 */
public final class VideoDownloadOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FloatingActionButton downloadFab;
    @NonNull
    public final TextView videoOptionFileTv;
    @NonNull
    public final TextView videoOptionInfoTv;

    private VideoDownloadOptionBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton downloadFab,
            @NonNull TextView videoOptionFileTv, @NonNull TextView videoOptionInfoTv) {
        this.rootView = rootView;
        this.downloadFab = downloadFab;
        this.videoOptionFileTv = videoOptionFileTv;
        this.videoOptionInfoTv = videoOptionInfoTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoDownloadOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoDownloadOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_download_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoDownloadOptionBinding bind(@NonNull View rootView) {
        int id = R.id.downloadFab;
        FloatingActionButton downloadFab = ViewBindings.findChildViewById(rootView, id);
        if (downloadFab != null) {
            id = R.id.videoOptionFileTv;
            TextView videoOptionFileTv = ViewBindings.findChildViewById(rootView, id);
            if (videoOptionFileTv != null) {
                id = R.id.videoOptionInfoTv;
                TextView videoOptionInfoTv = ViewBindings.findChildViewById(rootView, id);
                if (videoOptionInfoTv != null) {
                    return new VideoDownloadOptionBinding((ConstraintLayout) rootView, downloadFab, videoOptionFileTv, videoOptionInfoTv);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
