/*
 * Shows the result of an image load in an ImageView and, when the result is Animatable, starts it
 * and keeps it so that onStop and onStart can pause and resume it. Load started, failed and
 * cleared each drop the shown resource and the stored animation, then show the placeholder
 * drawable passed in. Clearing also stops a running animation first. The mode byte, fixed at
 * construction, decides whether setResource treats a resource as a bitmap or as a drawable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class AnimatableImageTarget extends mbd {
    public Animatable animation;
    public final byte mode;

    public AnimatableImageTarget(ImageView imageView, byte mode) {
        super(imageView);
        this.mode = mode;
    }

    // Mode 0 shows bitmaps, any other mode shows drawables
    public final void setResource(Object obj) {
        switch (this.mode) {
            case 0:
                ((ImageView) this.a).setImageBitmap((Bitmap) obj);
                return;
            default:
                ((ImageView) this.a).setImageDrawable((Drawable) obj);
                return;
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        super.onLoadCleared(drawable);
        Animatable animatable = this.animation;
        if (animatable != null) {
            animatable.stop();
        }
        // The stored animation is stopped before its reference is dropped, because once the field
        // is null nothing here could stop it.
        setResource(null);
        this.animation = null;
        ((ImageView) this.a).setImageDrawable(drawable);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        setResource(null);
        this.animation = null;
        ((ImageView) this.a).setImageDrawable(drawable);
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        setResource(null);
        this.animation = null;
        ((ImageView) this.a).setImageDrawable(drawable);
    }

    @Override
    public final void onResourceReady(Object obj, l6c transitionFactory) {
        // A transition factory may display the resource itself, so setResource is called only when
        // there is no factory or its a(...) returns false.
        if (transitionFactory == null || !transitionFactory.a(obj, this)) {
            setResource(obj);
        }
        // The animation is started whichever way the resource was displayed.
        if (obj instanceof Animatable) {
            this.animation = (Animatable) obj;
            ((Animatable) obj).start();
        } else {
            this.animation = null;
        }
    }

    @Override
    public final void onStart() {
        Animatable animatable = this.animation;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onStop() {
        Animatable animatable = this.animation;
        if (animatable != null) {
            animatable.stop();
        }
    }
}
