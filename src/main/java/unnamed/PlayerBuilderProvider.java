/*
 * Provider bound to one LoadControl that returns the result of supplyLoadControl from a player
 * builder. Kind 0 uses the composition player builder and any other kind uses the ExoPlayer
 * builder.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.transformer.CompositionPlayer;

public final class PlayerBuilderProvider implements Provider2 {
    public final byte kind;
    public final LoadControl loadControl;
    public PlayerBuilderProvider(LoadControl loadControl, byte kind) {
        this.loadControl = loadControl;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Nothing is cached, so each get call asks the builder again with the same LoadControl.
        switch (this.kind) {
            case 0: {
                return CompositionPlayer.Builder.supplyLoadControl(this.loadControl);
            }

            default: {
                return ExoPlayer.Builder.supplyLoadControl(this.loadControl);
            }
        }
    }
}
