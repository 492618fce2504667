/*
 * Wraps one RenderersFactory so it can be passed wherever a Provider2 is expected; get returns it
 * on each call and creates nothing.
 */
package unnamed;

import androidx.media3.exoplayer.RenderersFactory;

/**
 * Both variants hand back the captured renderers factory, as ExoPlayer.Builder's supplier lambdas
 * do.
 */
public final class ExoPlayerBuilderProvider implements Provider2 {
    /**
     * Set once in the constructor and only switched on in get; neither branch changes what is
     * returned.
     */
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
                return this.renderersFactory;
            default:
                return this.renderersFactory;
        }
    }
}
