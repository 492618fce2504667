package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of layout/item_comment.xml. */
public final class ItemCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatarIv;

    @NonNull
    public final TextView authorNameTv;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView commentTextTv;

    @NonNull
    public final FrameLayout pinPreviewContainer;

    @NonNull
    public final ImageView pinPreviewIv;

    @NonNull
    public final ShimmerFrameLayout pinPreviewShimmer;

    @NonNull
    public final FrameLayout pinPreviewMarker;

    @NonNull
    public final ShapeableImageView pinPreviewMarkerAvatarIv;

    @NonNull
    public final LinearLayout pinPreviewTimeBadge;

    @NonNull
    public final TextView pinPreviewTimeTv;

    @NonNull
    public final LinearLayout reactionsContainer;

    @NonNull
    public final TextView replyBtn;

    @NonNull
    public final ImageView addReactionBtn;

    @NonNull
    public final ImageView likeBtn;

    @NonNull
    public final TextView editBtn;

    @NonNull
    public final HorizontalScrollView emojiPickerScroll;

    @NonNull
    public final LinearLayout emojiPickerContainer;

    private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView avatarIv, @NonNull TextView authorNameTv, @NonNull TextView timeTv, @NonNull TextView commentTextTv, @NonNull FrameLayout pinPreviewContainer, @NonNull ImageView pinPreviewIv, @NonNull ShimmerFrameLayout pinPreviewShimmer, @NonNull FrameLayout pinPreviewMarker, @NonNull ShapeableImageView pinPreviewMarkerAvatarIv, @NonNull LinearLayout pinPreviewTimeBadge, @NonNull TextView pinPreviewTimeTv, @NonNull LinearLayout reactionsContainer, @NonNull TextView replyBtn, @NonNull ImageView addReactionBtn, @NonNull ImageView likeBtn, @NonNull TextView editBtn, @NonNull HorizontalScrollView emojiPickerScroll, @NonNull LinearLayout emojiPickerContainer) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.authorNameTv = authorNameTv;
        this.timeTv = timeTv;
        this.commentTextTv = commentTextTv;
        this.pinPreviewContainer = pinPreviewContainer;
        this.pinPreviewIv = pinPreviewIv;
        this.pinPreviewShimmer = pinPreviewShimmer;
        this.pinPreviewMarker = pinPreviewMarker;
        this.pinPreviewMarkerAvatarIv = pinPreviewMarkerAvatarIv;
        this.pinPreviewTimeBadge = pinPreviewTimeBadge;
        this.pinPreviewTimeTv = pinPreviewTimeTv;
        this.reactionsContainer = reactionsContainer;
        this.replyBtn = replyBtn;
        this.addReactionBtn = addReactionBtn;
        this.likeBtn = likeBtn;
        this.editBtn = editBtn;
        this.emojiPickerScroll = emojiPickerScroll;
        this.emojiPickerContainer = emojiPickerContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatarIv;
            ShapeableImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }
            id = R.id.authorNameTv;
            TextView authorNameTv = ViewBindings.findChildViewById(rootView, id);
            if (authorNameTv == null) {
                break missingId;
            }
            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }
            id = R.id.commentTextTv;
            TextView commentTextTv = ViewBindings.findChildViewById(rootView, id);
            if (commentTextTv == null) {
                break missingId;
            }
            id = R.id.pinPreviewContainer;
            FrameLayout pinPreviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (pinPreviewContainer == null) {
                break missingId;
            }
            id = R.id.pinPreviewIv;
            ImageView pinPreviewIv = ViewBindings.findChildViewById(rootView, id);
            if (pinPreviewIv == null) {
                break missingId;
            }
            id = R.id.pinPreviewShimmer;
            ShimmerFrameLayout pinPreviewShimmer = ViewBindings.findChildViewById(rootView, id);
            if (pinPreviewShimmer == null) {
                break missingId;
            }
            id = R.id.pinPreviewMarker;
            FrameLayout pinPreviewMarker = ViewBindings.findChildViewById(rootView, id);
            if (pinPreviewMarker == null) {
                break missingId;
            }
            id = R.id.pinPreviewMarkerAvatarIv;
            ShapeableImageView pinPreviewMarkerAvatarIv = ViewBindings.findChildViewById(rootView, id);
            if (pinPreviewMarkerAvatarIv == null) {
                break missingId;
            }
            id = R.id.pinPreviewTimeBadge;
            LinearLayout pinPreviewTimeBadge = ViewBindings.findChildViewById(rootView, id);
            if (pinPreviewTimeBadge == null) {
                break missingId;
            }
            id = R.id.pinPreviewTimeTv;
            TextView pinPreviewTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (pinPreviewTimeTv == null) {
                break missingId;
            }
            id = R.id.reactionsContainer;
            LinearLayout reactionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (reactionsContainer == null) {
                break missingId;
            }
            id = R.id.replyBtn;
            TextView replyBtn = ViewBindings.findChildViewById(rootView, id);
            if (replyBtn == null) {
                break missingId;
            }
            id = R.id.addReactionBtn;
            ImageView addReactionBtn = ViewBindings.findChildViewById(rootView, id);
            if (addReactionBtn == null) {
                break missingId;
            }
            id = R.id.likeBtn;
            ImageView likeBtn = ViewBindings.findChildViewById(rootView, id);
            if (likeBtn == null) {
                break missingId;
            }
            id = R.id.editBtn;
            TextView editBtn = ViewBindings.findChildViewById(rootView, id);
            if (editBtn == null) {
                break missingId;
            }
            id = R.id.emojiPickerScroll;
            HorizontalScrollView emojiPickerScroll = ViewBindings.findChildViewById(rootView, id);
            if (emojiPickerScroll == null) {
                break missingId;
            }
            id = R.id.emojiPickerContainer;
            LinearLayout emojiPickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (emojiPickerContainer == null) {
                break missingId;
            }
            return new ItemCommentBinding((ConstraintLayout) rootView, avatarIv, authorNameTv, timeTv, commentTextTv, pinPreviewContainer, pinPreviewIv, pinPreviewShimmer, pinPreviewMarker, pinPreviewMarkerAvatarIv, pinPreviewTimeBadge, pinPreviewTimeTv, reactionsContainer, replyBtn, addReactionBtn, likeBtn, editBtn, emojiPickerScroll, emojiPickerContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
