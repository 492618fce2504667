package unnamed;

import androidx.media3.exoplayer.upstream.BandwidthMeter;

/**
 * Both kinds hand back the captured bandwidth meter, as ExoPlayer.Builder's supplier lambdas do.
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
                return this.bandwidthMeter;
            default:
                return this.bandwidthMeter;
        }
    }
}
