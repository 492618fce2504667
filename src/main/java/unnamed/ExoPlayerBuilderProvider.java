package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;

/**
 * Variant 0 builds through Builder.a and any other value through Builder.q. Both receive the same
 * renderers factory.
 */
public final class ExoPlayerBuilderProvider implements Provider2 {
    public final byte variant;
    public final RenderersFactory renderersFactory;

    public ExoPlayerBuilderProvider(RenderersFactory renderersFactory, byte variant) {
        this.variant = variant;
        this.renderersFactory = renderersFactory;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return ExoPlayer.Builder.a(this.renderersFactory);
            default:
                return ExoPlayer.Builder.q(this.renderersFactory);
        }
    }
}
