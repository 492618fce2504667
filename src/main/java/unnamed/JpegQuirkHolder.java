/*
 * Looks up the IncorrectJpegMetadataQuirk in the given container once, at construction, and keeps
 * the result in a final field.
 */
package unnamed;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

public final class JpegQuirkHolder {
    public final IncorrectJpegMetadataQuirk jpegQuirk;

    public JpegQuirkHolder(ComponentContainer2 componentContainer2) {
        this.jpegQuirk = componentContainer2.get(IncorrectJpegMetadataQuirk.class);
    }
}
