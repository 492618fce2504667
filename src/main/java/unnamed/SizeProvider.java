/*
 * Lists the available video formats and, for each format, its qualities. getSize returns null for
 * any pair unless an implementer overrides it.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public interface SizeProvider {
    /**
     * EMPTY returns a new empty mutable set or list on every call, so no two callers share a
     * result.
     */
    public static final SizeProvider EMPTY = new SizeProvider() {
        @Override
        public final Set<VideoFormat> getFormats() {
            return new HashSet<>();
        }

        @Override
        public final List<VideoQuality> getQualities(VideoFormat format) {
            return new ArrayList<>();
        }
    };

    default Size getSize(VideoQuality quality, VideoFormat format) {
        return null;
    }

    Set<VideoFormat> getFormats();

    List<VideoQuality> getQualities(VideoFormat format);
}
