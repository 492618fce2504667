package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of layout/item_latest_creation_large.xml (one latest creation: its preview with a shimmer
 * while it loads, the NSFW cover, the video badge and the error text). LatestCreationLargeAdapter
 * builds it once every view is found.
 */
public final class ModelItemBinding {
    public final ConstraintLayout root;
    public final MaterialTextView errorMessageTv;
    public final ShapeableImageView imageResourceIv;
    public final ShimmerFrameLayout imageShimmer;
    public final FrameLayout nsfwIv;
    public final ImageView playIv;
    public final TextView videoTime;
    public final ConstraintLayout videoTimeContainer;

    public ModelItemBinding(ConstraintLayout root, MaterialTextView errorMessageTv, ShapeableImageView imageResourceIv,
            ShimmerFrameLayout imageShimmer, FrameLayout nsfwIv, ImageView playIv, TextView videoTime,
            ConstraintLayout videoTimeContainer) {
        this.root = root;
        this.errorMessageTv = errorMessageTv;
        this.imageResourceIv = imageResourceIv;
        this.imageShimmer = imageShimmer;
        this.nsfwIv = nsfwIv;
        this.playIv = playIv;
        this.videoTime = videoTime;
        this.videoTimeContainer = videoTimeContainer;
    }
}
