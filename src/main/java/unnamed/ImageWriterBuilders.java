/*
 * Creates an ImageWriter.Builder that writes into the given Surface.
 */
package unnamed;

import android.media.ImageWriter;
import android.view.Surface;

public final class ImageWriterBuilders {
    public static ImageWriter.Builder createBuilder(Surface surface) {
        return new ImageWriter.Builder(surface);
    }
}
