/*
 * Picks an image analysis output format from the supported list in a fixed order of preference:
 * 35, then 256, then 4101, and 0 when none is present.
 */
package unnamed;

import java.util.ArrayList;

public final class ImageFormatSelector implements androidx.camera.core.impl.f.a {
    @Override
    public final int a(ArrayList imageAnalysisSupportedOutputFormats) {
        androidx.camera.core.impl.c ignored = androidx.camera.core.impl.f.d;
        // The int is autoboxed to Integer, so contains matches elements by equal Integer value.
        if (imageAnalysisSupportedOutputFormats.contains(35)) {
            // YUV_420_888
            return 35;
        } else if (imageAnalysisSupportedOutputFormats.contains(256)) {
            // JPEG
            return 256;
        } else if (imageAnalysisSupportedOutputFormats.contains(4101)) {
            // JPEG_R
            return 4101;
        } else {
            // Provide a default value if no format is available.
            return 0;
        }
    }
}
