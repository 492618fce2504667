/*
 * Supplies a new media builder made from the stored Context on each get call. Variant 0 gives a
 * preload-manager builder, and any other byte gives an ExoPlayer builder.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

public final class PlayerFactory implements ValueSupplier3 {
  // Selects which builder this supplier creates.
  public final byte variant;
  /**
   * Context passed unchanged to whichever builder is created.
   */
  public final Context factory;

  public PlayerFactory(Context context, byte b) {
    this.variant = b;
    this.factory = context;
  }

  @Override
  public final Object get() {
    switch (this.variant) {
      case 0:
        return DefaultPreloadManager.Builder.a(this.factory);
      default:
        return ExoPlayer.Builder.e(this.factory);
    }
  }
}
