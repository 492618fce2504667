/*
 * Filters a delegate ProfileProvider's video qualities by device quirks: a quality id counts as
 * supported only if the delegate supports it and, when the id maps to a VideoQuality, none of the
 * VideoQualityQuirks in the set rules it out. getQualityProfile applies the same check, returning
 * null for a filtered id and the delegate's profile otherwise.
 */
package unnamed;

import androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk;
import androidx.camera.video.internal.compat.quirk.VideoQualityQuirk;

import java.util.HashMap;

public final class VideoQualityFilter implements ProfileProvider {
    /**
     * Maps the integer quality ids used by ProfileProvider to VideoQuality constants; ids outside
     * these six keys skip the quirk checks.
     */
    public static final HashMap<Integer, VideoQuality> qualityMap;
    public final ProfileProvider delegate;
    public final InternalCameraInfo cameraInfo;
    public final QuirkSet quirks;

    static {
        HashMap<Integer, VideoQuality> map = new HashMap<>();
        qualityMap = map;
        map.put(1, VideoQuality.highest);
        map.put(8, VideoQuality.uhd);
        map.put(6, VideoQuality.fhd);
        map.put(5, VideoQuality.hd);
        map.put(4, VideoQuality.sd);
        map.put(0, VideoQuality.lowest);
    }

    public VideoQualityFilter(ProfileProvider profileProvider, InternalCameraInfo internalCameraInfo, QuirkSet quirkSet) {
        this.delegate = profileProvider;
        this.cameraInfo = internalCameraInfo;
        this.quirks = quirkSet;
    }

    @Override
    public final boolean isSupported(int i) {
        if (this.delegate.isSupported(i)) {
            VideoQuality videoQuality = qualityMap.get(Integer.valueOf(i));
            // An id with no entry, e.g. 2, is accepted as soon as the delegate supports it.
            if (videoQuality == null) {
                return true;
            }
            // Every VideoQualityQuirk in the set is checked in turn; the first that meets the
            // condition below ends the check with false.
            for (VideoQualityQuirk videoQualityQuirk : this.quirks.getAll(VideoQualityQuirk.class)) {
                // A problematic quality stays usable only if surface processing works around it
                if (videoQualityQuirk != null && videoQualityQuirk.e(this.cameraInfo, videoQuality) && (!(videoQualityQuirk instanceof SurfaceProcessingQuirk) || !((SurfaceProcessingQuirk) videoQualityQuirk).d())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final EncoderProfilesInfo getQualityProfile(int i) {
        if (!isSupported(i)) {
            return null;
        }
        return this.delegate.getQualityProfile(i);
    }
}
