/*
 * Holds the six views of a video modifier item (a root ConstraintLayout, a card, a thumbnail, a
 * shaped image, an icon and a label) as public final references, each set once by the constructor;
 * no inflation or view lookup happens here.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class VideoModifierItemBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final ShapeableImageView shapedImageView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    public VideoModifierItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardView, @NonNull ImageView thumbnailView,
            @NonNull ShapeableImageView shapedImageView, @NonNull ImageView iconView,
            @NonNull TextView labelView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.thumbnailView = thumbnailView;
        this.shapedImageView = shapedImageView;
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
