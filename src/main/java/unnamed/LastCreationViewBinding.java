package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of layout/last_creation_view.xml: one last-creation thumbnail (shimmer while it
 * loads, NSFW cover, video duration or composition badge). LastCreationAdapter builds it.
 */
public final class LastCreationViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView ivThumbnail;
    @NonNull
    public final ShimmerFrameLayout imageShimmer;
    @NonNull
    public final FrameLayout nsfwIv;
    @NonNull
    public final ImageView playIv;
    @NonNull
    public final TextView videoTime;
    @NonNull
    public final ConstraintLayout videoTimeContainer;

    public LastCreationViewBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivThumbnail,
            @NonNull ShimmerFrameLayout imageShimmer, @NonNull FrameLayout nsfwIv, @NonNull ImageView playIv,
            @NonNull TextView videoTime, @NonNull ConstraintLayout videoTimeContainer) {
        this.rootView = rootView;
        this.ivThumbnail = ivThumbnail;
        this.imageShimmer = imageShimmer;
        this.nsfwIv = nsfwIv;
        this.playIv = playIv;
        this.videoTime = videoTime;
        this.videoTimeContainer = videoTimeContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LastCreationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.last_creation_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LastCreationViewBinding bind(@NonNull View rootView) {
        int id = R.id.imageResourceIv;
        ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
        if (ivThumbnail != null) {
            id = R.id.imageShimmer;
            ShimmerFrameLayout imageShimmer = ViewBindings.findChildViewById(rootView, id);
            if (imageShimmer != null) {
                id = R.id.nsfwIv;
                FrameLayout nsfwIv = ViewBindings.findChildViewById(rootView, id);
                if (nsfwIv != null) {
                    id = R.id.playIv;
                    ImageView playIv = ViewBindings.findChildViewById(rootView, id);
                    if (playIv != null) {
                        id = R.id.videoTime;
                        TextView videoTime = ViewBindings.findChildViewById(rootView, id);
                        if (videoTime != null) {
                            id = R.id.videoTimeContainer;
                            ConstraintLayout videoTimeContainer = ViewBindings.findChildViewById(rootView, id);
                            if (videoTimeContainer != null) {
                                return new LastCreationViewBinding((ConstraintLayout) rootView, ivThumbnail, imageShimmer,
                                        nsfwIv, playIv, videoTime, videoTimeContainer);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
