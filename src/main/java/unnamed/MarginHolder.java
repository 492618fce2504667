package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of one creation_resource_item row, looked up by CreationResourceAdapter.createViewHolder
 * and handed in here in that order.
 */
public final class MarginHolder implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView audioPlayIv;
    @NonNull public final ShapeableImageView bottomOverlayScrim;
    @NonNull public final ImageView checkIv;
    @NonNull public final View checkboxMask;
    @NonNull public final ImageView deleteErrorIv;
    @NonNull public final MaterialTextView errorMessageTv;
    @NonNull public final ImageView favoriteStarIv;
    @NonNull public final TextView generationTv;
    @NonNull public final ShapeableImageView imageResourceIv;
    @NonNull public final CircularProgressIndicator loadingPb;
    @NonNull public final ConstraintLayout modelLogoContainer;
    @NonNull public final ImageView modelLogoIv;
    @NonNull public final TextView modelNameTooltipTv;
    @NonNull public final ImageView playIv;
    @NonNull public final MaterialButton retryBtn;
    @NonNull public final ShapeableImageView speakerAvatarIv;
    @NonNull public final TextView videoTime;
    @NonNull public final ConstraintLayout videoTimeContainer;

    public MarginHolder(@NonNull ConstraintLayout rootView, @NonNull ImageView audioPlayIv,
            @NonNull ShapeableImageView bottomOverlayScrim, @NonNull ImageView checkIv, @NonNull View checkboxMask,
            @NonNull ImageView deleteErrorIv, @NonNull MaterialTextView errorMessageTv,
            @NonNull ImageView favoriteStarIv, @NonNull TextView generationTv,
            @NonNull ShapeableImageView imageResourceIv, @NonNull CircularProgressIndicator loadingPb,
            @NonNull ConstraintLayout modelLogoContainer, @NonNull ImageView modelLogoIv,
            @NonNull TextView modelNameTooltipTv, @NonNull ImageView playIv, @NonNull MaterialButton retryBtn,
            @NonNull ShapeableImageView speakerAvatarIv, @NonNull TextView videoTime,
            @NonNull ConstraintLayout videoTimeContainer) {
        this.rootView = rootView;
        this.audioPlayIv = audioPlayIv;
        this.bottomOverlayScrim = bottomOverlayScrim;
        this.checkIv = checkIv;
        this.checkboxMask = checkboxMask;
        this.deleteErrorIv = deleteErrorIv;
        this.errorMessageTv = errorMessageTv;
        this.favoriteStarIv = favoriteStarIv;
        this.generationTv = generationTv;
        this.imageResourceIv = imageResourceIv;
        this.loadingPb = loadingPb;
        this.modelLogoContainer = modelLogoContainer;
        this.modelLogoIv = modelLogoIv;
        this.modelNameTooltipTv = modelNameTooltipTv;
        this.playIv = playIv;
        this.retryBtn = retryBtn;
        this.speakerAvatarIv = speakerAvatarIv;
        this.videoTime = videoTime;
        this.videoTimeContainer = videoTimeContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
