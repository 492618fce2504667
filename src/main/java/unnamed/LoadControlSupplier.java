/*
 * Supplies an object built from the held LoadControl, with kind choosing the factory anew on every
 * get call.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.transformer.ExoPlayerAssetLoader;

public final class LoadControlSupplier implements InstanceProvider {
    public final byte kind;
    public final LoadControl loadControl;

    public LoadControlSupplier(LoadControl loadControl, byte b) {
        this.kind = b;
        this.loadControl = loadControl;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        LoadControl loadControl = this.loadControl;
        // Kind 0 goes to the preload manager builder, 1 to the ExoPlayer builder, and any other
        // value to the asset loader factory.
        switch (b) {
            case 0:
                return DefaultPreloadManager.Builder.c(loadControl);
            case 1:
                return ExoPlayer.Builder.v(loadControl);
            default:
                return ExoPlayerAssetLoader.Factory.a(loadControl);
        }
    }
}
