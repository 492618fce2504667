/*
 * Supplies a view outline sized to the view's current width and height, oval for shape 0 and a
 * fully transparent rectangle for any other value. The size is read on each getOutline call rather
 * than stored.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final byte shape;

    public ShapeOutlineProvider(byte shape) {
        this.shape = shape;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.shape) {
            case 0:
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
                break;
            default:
                // Rectangular outline that casts no shadow.
                outline.setRect(0, 0, view.getWidth(), view.getHeight());
                outline.setAlpha(0.0f);
                break;
        }
    }
}
