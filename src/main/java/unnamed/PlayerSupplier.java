/*
 * Returns, on each get call, a static builder helper applied to the stored RenderersFactory: tag 0
 * uses DefaultPreloadManager.Builder.e and any other tag ExoPlayer.Builder.f.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

public final class PlayerSupplier implements Provider2 {
    public final RenderersFactory factory;
    public final byte tag;

    public PlayerSupplier(RenderersFactory renderersFactory, byte b) {
        this.tag = b;
        this.factory = renderersFactory;
    }

    @Override
    public final Object get() {
        switch (this.tag) {
            case 0:
                return DefaultPreloadManager.Builder.e(this.factory);
            default:
                return ExoPlayer.Builder.f(this.factory);
        }
    }
}
