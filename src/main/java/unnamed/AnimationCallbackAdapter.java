/*
 * Adapts Animatable2 animation callbacks to an ImageTarget. When the animation ends, the
 * delegate's onLoadStarted receives the drawable, and when it starts, onLoadCleared receives it.
 * No state is kept beyond the delegate reference.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
    public final ImageTarget delegate;

    public AnimationCallbackAdapter(ImageTarget delegate) {
        this.delegate = delegate;
    }

    @Override // android.graphics.drawable.Animatable2.AnimationCallback
    public final void onAnimationEnd(Drawable drawable) {
        this.delegate.onLoadStarted(drawable);
    }

    @Override // android.graphics.drawable.Animatable2.AnimationCallback
    public final void onAnimationStart(Drawable drawable) {
        this.delegate.onLoadCleared(drawable);
    }
}
