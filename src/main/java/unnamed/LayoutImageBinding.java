/*
 * Holds a ConstraintLayout root and a ShapeableImageView for one image layout, stored as passed so
 * callers reach them without view lookups.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutImageBinding implements ViewBinding2 {
    public final ConstraintLayout root;
    public final ShapeableImageView image;

    public LayoutImageBinding(ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView) {
        this.root = constraintLayout;
        this.image = shapeableImageView;
    }
}
