package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of res/layout/fragment_community_creation_video_detail.xml, the video page of the
 * creation detail pager (CreationDetailVideoFragment).
 */
public final class FragmentCommunityCreationVideoDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final androidx.media3.ui.PlayerView playerView;
    public final ImageView previewImageView;
    public final LinearLayout communityHeaderContainer;
    public final ImageView communityHeaderImage;
    public final TextView communityHeaderTitle;
    public final TextView titleTv;
    public final ImageView copyIv;
    public final LinearLayout promptBox;
    public final RecyclerView metadataRecyclerView;
    public final LinearLayout videoTimeContainer;
    public final TextView videoTime;
    public final FrameLayout nsfwContainer;
    public final FrameLayout creationErrorView;
    public final MaterialButton retryBtn;
    public final TextView emptyView;
    public final FrameLayout loadingView;
    public final FrameLayout errorContainer;

    private FragmentCommunityCreationVideoDetailBinding(ConstraintLayout rootView, androidx.media3.ui.PlayerView playerView, ImageView previewImageView, LinearLayout communityHeaderContainer, ImageView communityHeaderImage, TextView communityHeaderTitle, TextView titleTv, ImageView copyIv, LinearLayout promptBox, RecyclerView metadataRecyclerView, LinearLayout videoTimeContainer, TextView videoTime, FrameLayout nsfwContainer, FrameLayout creationErrorView, MaterialButton retryBtn, TextView emptyView, FrameLayout loadingView, FrameLayout errorContainer) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.previewImageView = previewImageView;
        this.communityHeaderContainer = communityHeaderContainer;
        this.communityHeaderImage = communityHeaderImage;
        this.communityHeaderTitle = communityHeaderTitle;
        this.titleTv = titleTv;
        this.copyIv = copyIv;
        this.promptBox = promptBox;
        this.metadataRecyclerView = metadataRecyclerView;
        this.videoTimeContainer = videoTimeContainer;
        this.videoTime = videoTime;
        this.nsfwContainer = nsfwContainer;
        this.creationErrorView = creationErrorView;
        this.retryBtn = retryBtn;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.errorContainer = errorContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCommunityCreationVideoDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCommunityCreationVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_community_creation_video_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCommunityCreationVideoDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.playerView;
            androidx.media3.ui.PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) break missingId;
            id = R.id.previewImageView;
            ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
            if (previewImageView == null) break missingId;
            id = R.id.communityHeaderContainer;
            LinearLayout communityHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (communityHeaderContainer == null) break missingId;
            id = R.id.communityHeaderImage;
            ImageView communityHeaderImage = ViewBindings.findChildViewById(rootView, id);
            if (communityHeaderImage == null) break missingId;
            id = R.id.communityHeaderTitle;
            TextView communityHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (communityHeaderTitle == null) break missingId;
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) break missingId;
            id = R.id.copyIv;
            ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
            if (copyIv == null) break missingId;
            id = R.id.promptBox;
            LinearLayout promptBox = ViewBindings.findChildViewById(rootView, id);
            if (promptBox == null) break missingId;
            id = R.id.metadataRecyclerView;
            RecyclerView metadataRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (metadataRecyclerView == null) break missingId;
            id = R.id.videoTimeContainer;
            LinearLayout videoTimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoTimeContainer == null) break missingId;
            id = R.id.videoTime;
            TextView videoTime = ViewBindings.findChildViewById(rootView, id);
            if (videoTime == null) break missingId;
            id = R.id.nsfwContainer;
            FrameLayout nsfwContainer = ViewBindings.findChildViewById(rootView, id);
            if (nsfwContainer == null) break missingId;
            id = R.id.creationErrorView;
            FrameLayout creationErrorView = ViewBindings.findChildViewById(rootView, id);
            if (creationErrorView == null) break missingId;
            id = R.id.retryBtn;
            MaterialButton retryBtn = ViewBindings.findChildViewById(rootView, id);
            if (retryBtn == null) break missingId;
            id = R.id.emptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) break missingId;
            id = R.id.loadingView;
            FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) break missingId;
            id = R.id.errorContainer;
            FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) break missingId;
            return new FragmentCommunityCreationVideoDetailBinding((ConstraintLayout) rootView, playerView, previewImageView, communityHeaderContainer, communityHeaderImage, communityHeaderTitle, titleTv, copyIv, promptBox, metadataRecyclerView, videoTimeContainer, videoTime, nsfwContainer, creationErrorView, retryBtn, emptyView, loadingView, errorContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
