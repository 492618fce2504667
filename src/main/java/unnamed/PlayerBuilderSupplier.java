/*
 * Supplier that returns a media player component chosen by a kind byte from a single stored
 * argument. Each kind casts the argument to the type its factory expects and passes it to a static
 * method on a Media3 builder class.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.image.ImageDecoder;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.upstream.BandwidthMeter;
import androidx.media3.transformer.CompositionPlayer;

public final class PlayerBuilderSupplier implements Provider2 {
    // Selects which component this supplier returns.
    public final byte kind;
    public final Object argument;

    public PlayerBuilderSupplier(Object obj, byte b) {
        this.kind = b;
        this.argument = obj;
    }

    /**
     * An argument whose type does not fit the kind fails with ClassCastException when get is
     * called, not at construction.
     */
    @Override
    public final Object get() {
        byte b = this.kind;
        Object obj = this.argument;
        switch (b) {
            case 0:
                return CompositionPlayer.Builder.g((ImageDecoder.Factory) obj);
            case 1:
                return DefaultPreloadManager.Builder.b((BandwidthMeter) obj);
            case 2:
                return ExoPlayer.Builder.n((RenderersFactory) obj);
            // Kind 3 and every value not matched above use the TrackSelector factory.
            default:
                return ExoPlayer.Builder.s((TrackSelector) obj);
        }
    }
}
