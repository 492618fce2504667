package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of layout/icons_category.xml as IconsCategoryAdapter binds them itself: the tile's
 * card, its label and its cover image.
 */
public final class IconsCategoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView categoryCv;

    @NonNull
    public final TextView categoryTv;

    @NonNull
    public final ShapeableImageView resourceImageTv;

    public IconsCategoryBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView categoryCv,
            @NonNull TextView categoryTv, @NonNull ShapeableImageView resourceImageTv) {
        this.rootView = rootView;
        this.categoryCv = categoryCv;
        this.categoryTv = categoryTv;
        this.resourceImageTv = resourceImageTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
