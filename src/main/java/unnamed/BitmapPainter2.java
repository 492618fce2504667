/*
 * Wraps a call to BitmapOverlay as a two-argument function. The constructor stores every argument
 * except the controller. invoke takes the controller from its first argument, derives the flag
 * value, forwards everything and returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BitmapPainter2 implements Function2 {
    public final EditImageSize config;
    public final Bitmap sourceBitmap;
    public final Bitmap targetBitmap;
    public final boolean antialias;
    public final boolean dither;
    public final Function2 callback;
    public final Function0 fallback;
    public final Modifier layout;
    public final int flags;

    public BitmapPainter2(EditImageSize imageSize, Bitmap sourceBitmap, Bitmap targetBitmap, boolean antialias, boolean dither, Function2 callback, Function0 retryCallback, Modifier layout, int flags) {
        this.config = imageSize;
        this.sourceBitmap = sourceBitmap;
        this.targetBitmap = targetBitmap;
        this.antialias = antialias;
        this.dither = dither;
        this.callback = callback;
        this.fallback = retryCallback;
        this.layout = layout;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object controller, Object changed) {
        // The first argument must be a MediaController, or the cast throws ClassCastException.
        MediaController mediaController = (MediaController) controller;
        // Sets the lowest bit of the stored flags and passes the result through updateChangedFlags
        // to get the value handed to BitmapOverlay.
        int i = IntUtils.updateChangedFlags(this.flags | 1);
        BitmapOverlayKt.BitmapOverlay(this.config, this.sourceBitmap, this.targetBitmap, this.antialias, this.dither, this.callback, this.fallback, this.layout, mediaController, i);
        return Unit.INSTANCE;
    }
}
