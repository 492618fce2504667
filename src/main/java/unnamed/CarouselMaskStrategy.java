/*
 * Holds the shape, bounds and path used to mask a MaskableFrameLayout, and switches the layout
 * between outline clipping and a plain redraw depending on clipDisabled.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import com.google.android.material.carousel.MaskableFrameLayout;

public abstract class CarouselMaskStrategy {
   public ShapeAppearanceModel shapeModel;
   public boolean clipDisabled = false;
   public RectF maskBounds = new RectF();
   public final Path maskPath = new Path();

   /**
    * Outline clipping is on exactly when clipDisabled is false. In that case only the outline is
    * invalidated; otherwise the whole view is redrawn.
    */
   public void applyClip(MaskableFrameLayout layout) {
      boolean clipToOutline;
      if (!this.clipDisabled) {
         clipToOutline = true;
      } else {
         clipToOutline = false;
      }

      layout.setClipToOutline(clipToOutline);
      if (this.clipDisabled) {
         layout.invalidate();
      } else {
         layout.invalidateOutline();
      }
   }

   public boolean isClipDisabled() {
      return this.clipDisabled;
   }

   public final void drawMask() {
      RectF bounds = this.maskBounds;
      // An inverted rectangle is skipped, while a zero-size one with equal edges still builds a
      // path. Nothing is built while shapeModel is null.
      if (bounds.left <= bounds.right && bounds.top <= bounds.bottom) {
         ShapeAppearanceModel model = this.shapeModel;
         if (model != null) {
            ShapePathBuilder pathBuilder = ShapePathBuilder.HOLDER.INSTANCE;
            pathBuilder.buildPath(model, null, 1.0F, bounds, null, this.maskPath);
         }

      }
   }
}
