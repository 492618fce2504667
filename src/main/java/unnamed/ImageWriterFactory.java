/*
 * Builds an ImageWriter.Builder targeting the given output Surface.
 */
package unnamed;

import android.media.ImageWriter;
import android.view.Surface;

public final class ImageWriterFactory {

    public static ImageWriter.Builder createBuilder(Surface surface) {
        return new ImageWriter.Builder(surface);
    }

}
