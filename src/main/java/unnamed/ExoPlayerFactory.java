package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

/**
 * Kind 0 builds through t and any other kind through i. Both receive the same bandwidth meter.
 */
public final class ExoPlayerFactory implements Provider2 {
    public final byte kind;
    public final BandwidthMeter bandwidthMeter;

    public ExoPlayerFactory(BandwidthMeter bandwidthMeter, byte kind) {
        this.kind = kind;
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ExoPlayer.Builder.t(this.bandwidthMeter);
            default:
                return ExoPlayer.Builder.i(this.bandwidthMeter);
        }
    }
}
