/*
 * Exposes an ImageView's image matrix as a Property that animators can read and write. get copies
 * into one reused Matrix, so every call returns the same object. A caller that keeps the value
 * must copy it before the next get.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
    public final Matrix tempMatrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public final Object get(Object imageView) {
        this.tempMatrix.set(((ImageView) imageView).getImageMatrix());
        return this.tempMatrix;
    }

    @Override
    public final void set(Object imageView, Object matrix) {
        ((ImageView) imageView).setImageMatrix((Matrix) matrix);
    }
}
