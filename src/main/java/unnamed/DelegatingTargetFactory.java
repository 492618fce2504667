/*
 * Adapts a drawable target factory to bitmap resources: createTarget asks the delegate for a
 * target with the same arguments and wraps it, and the wrapper turns each Bitmap into a
 * BitmapDrawable built with the target view's resources before forwarding it. The delegate
 * target's boolean result is returned unchanged.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DelegatingTargetFactory<R>
    implements TargetFactory<R> {

    public final DrawableTargetFactory delegate;

    public DelegatingTargetFactory(DrawableTargetFactory drawableTargetFactory) {
        delegate = drawableTargetFactory;
    }

    @Override
    public final DrawTarget<R> createTarget(DataSource datasource, boolean flag) {
        DrawTarget target = delegate.createTarget(datasource, flag);
        return new BitmapDrawableTarget(target);
    }

    // Wraps a Bitmap resource into a BitmapDrawable and hands it to the delegate target
    public final class BitmapDrawableTarget implements DrawTarget<R> {

        public final DrawTarget<Drawable> target;

        public BitmapDrawableTarget(DrawTarget<Drawable> target) {
            this.target = target;
        }

        @Override
        public final boolean onResource(Object resource, TargetView interceptor) {
            Resources resources = interceptor.view.getResources();

            // The cast is unchecked, so a non-Bitmap resource fails with ClassCastException.
            BitmapDrawable drawable = new BitmapDrawable(resources, (Bitmap)resource);

            return target.onResource(drawable, interceptor);
        }
    }
}
