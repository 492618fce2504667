/*
 * Keeps references to a root constraint layout and a shaped image view, both set once in the
 * constructor.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageItemBinding implements ViewBinding2 {
    public final ShapeableImageView imageView;
    public final ConstraintLayout rootLayout;

    public ImageItemBinding(ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView) {
        this.rootLayout = constraintLayout;
        this.imageView = shapeableImageView;
    }
}
