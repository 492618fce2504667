/*
 * Wraps another profiles provider and, when a stretched-video-resolution quirk is present,
 * rewrites the video sizes reported for qualities 4, 5 and 6. Lookups go through resolveProfiles,
 * which asks the delegate, applies the replacement size and caches the result per quality,
 * including null. As a result, hasProfile and getProfiles share one answer.
 */
package unnamed;

import android.util.Size;

import androidx.camera.video.internal.compat.quirk.StretchedVideoResolutionQuirk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public final class StretchedResolutionProvider implements ProfilesProvider {

    public final HashMap cache = new HashMap();

    public final ProfilesProvider delegate;

    public final QuirksRegistry quirks;

    public StretchedResolutionProvider(ProfilesProvider profilesProvider, QuirksRegistry quirksRegistry) {
        this.delegate = profilesProvider;
        this.quirks = quirksRegistry;
    }

    @Override
    public final boolean hasProfile(int i) {
        // Returns true only when the delegate has the quality and resolving it yields non-null
        // profiles.
        if (this.delegate.hasProfile(i)) {
            if (resolveProfiles(i) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final QualityProfiles getProfiles(int i) {
        return resolveProfiles(i);
    }

    public final QualityProfiles resolveProfiles(int i) {
        HashMap map = this.cache;
        Integer numValueOf = Integer.valueOf(i);
        // Uses containsKey rather than a null check, so a cached null is returned without asking
        // the delegate again.
        if (map.containsKey(numValueOf)) {
            return (QualityProfiles) map.get(numValueOf);
        }
        QualityProfiles result = null;
        if (this.delegate.hasProfile(i)) {
            QualityProfiles profiles = this.delegate.getProfiles(i);
            Objects.requireNonNull(profiles);
            Size size = null;
            Iterator it = this.quirks.getQuirks(StretchedVideoResolutionQuirk.class).iterator();
            // The first quirk present decides the replacement video size for qualities 4, 5 and 6.
            while (it.hasNext()) {
                // Null entries are skipped. A present quirk for any other quality still ends the
                // loop, leaving size null.
                if ((StretchedVideoResolutionQuirk) it.next() == null) {
                    continue;
                }
                if (i == 4) {
                    size = new Size(640, 480);
                } else if (i == 5) {
                    size = new Size(960, 720);
                } else if (i == 6) {
                    size = new Size(1440, 1080);
                }
                break;
            }
            // With no replacement size, the delegate's profiles are returned unchanged.
            if (size == null) {
                result = profiles;
            } else {
                ArrayList arrayList = new ArrayList();
                for (QualityProfiles.VideoProfile videoProfile : profiles.getVideoProfiles()) {
                    // Every field is copied except width and height, which take the replacement
                    // size; for example, quality 5 becomes 960 by 720.
                    arrayList.add(new VideoProfileValue(videoProfile.getCodec(), videoProfile.getMimeType(), videoProfile.getBitrate(), videoProfile.getFrameRate(), size.getWidth(), size.getHeight(), videoProfile.getProfile(), videoProfile.getBitDepth(), videoProfile.getChromaSubsampling(), videoProfile.getHdrFormat()));
                }
                // If the delegate lists no video profiles, result stays null and is cached, so
                // hasProfile then reports false.
                if (!arrayList.isEmpty()) {
                    result = QualityProfiles.ImmutableProfiles.create(profiles.getDurationSeconds(), profiles.getOutputFormat(), profiles.getAudioProfiles(), arrayList);
                }
            }
        }
        map.put(numValueOf, result);
        return result;
    }
}
