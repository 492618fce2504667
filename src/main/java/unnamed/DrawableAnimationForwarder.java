/*
 * Adapts the platform Animatable2.AnimationCallback to a DrawableAnimationCallback by passing
 * start and end events, with the same drawable, straight to the wrapped callback.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class DrawableAnimationForwarder extends Animatable2.AnimationCallback {
    public final DrawableAnimationCallback callback;

    public DrawableAnimationForwarder(DrawableAnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        this.callback.onAnimationEnd(drawable);
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        this.callback.onAnimationStart(drawable);
    }
}
