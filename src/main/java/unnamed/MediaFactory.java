/*
 * Static helpers that build a camera2 OutputConfiguration from an image format and size, and a
 * fresh MediaItemInfo builder for media metrics.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.media.metrics.MediaItemInfo;
import android.util.Size;

public final class MediaFactory {
    public static OutputConfiguration createOutputConfiguration(int format, Size size) {
        return new OutputConfiguration(format, size);
    }

    public static MediaItemInfo.Builder createMediaItemInfoBuilder() {
        return new MediaItemInfo.Builder();
    }
}
