/*
 * Supplies a value on demand: get() hands the stored target to one static
 * CompositionPlayer.Builder or ExoPlayer.Builder member, picked by the type code, and returns
 * whatever that member gives back.
 */
package unnamed;

import androidx.media3.common.GlObjectsProvider;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.upstream.BandwidthMeter;
import androidx.media3.transformer.CompositionPlayer;

public final class BuilderSupplier implements ValueSupplier {
    public final byte type;
    public final Object target;

    public BuilderSupplier(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override
    public final Object get() {
        // Code 0 needs a GlObjectsProvider and code 1 a BandwidthMeter. Every other code needs a
        // TrackSelector, and a target of the wrong class fails the cast.
        switch (this.type) {
            case 0:
                return CompositionPlayer.Builder.j((GlObjectsProvider) this.target);
            case 1:
                return ExoPlayer.Builder.i((BandwidthMeter) this.target);
            default:
                return ExoPlayer.Builder.m((TrackSelector) this.target);
        }
    }
}
