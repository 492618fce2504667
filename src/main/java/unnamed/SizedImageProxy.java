/*
 * Wraps a camera image so that it reports a chosen width and height and returns the supplied frame
 * metadata from O1. The size is fixed at construction, from the given Size or else from the
 * wrapped image.
 */
package unnamed;

import android.util.Size;

public final class SizedImageProxy extends androidx.camera.core.b {
    public final Object lock = new Object();
    /**
     * width and height are captured once, so later changes to the wrapped image do not alter what
     * this proxy reports.
     */
    public final int width;
    public final int height;
    public final FrameSource metadata;

    public SizedImageProxy(androidx.camera.core.c image, Size size, FrameSource metadata) {
        super(image);
        // Without an explicit size the wrapped image's dimensions are used
        if (size == null) {
            this.width = b.getWidth();
            this.height = b.getHeight();
        } else {
            this.width = size.getWidth();
            this.height = size.getHeight();
        }
        this.metadata = metadata;
    }

    @Override
    public final FrameSource O1() {
        return this.metadata;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
