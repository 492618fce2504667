/*
 * Stroke content for a layer animation. It draws a path with a keyframed color and an optional
 * color filter. The constructor maps the spec's cap and join types to Paint values, then hooks the
 * color animation to both this object and the owning layer. Value callbacks can replace the color
 * source or add a filter animation, and draw reads both each frame.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public final class StrokeContent extends StrokeContentBase {
   public final BaseLayer baseLayer;
   public KeyframeValueAnimation colorFilterCallback;
   public final KeyframeInterpolator colorAnimation;
   public final boolean hidden;
   public final String name;

   public StrokeContent(LottieContext context, BaseLayer layer, StrokeSpec spec) {
      super(context, layer, capOf(spec), assignValue(spec), spec.miterLimit, spec.opacity, spec.width, spec.dashPattern, spec.dashOffset);
      this.baseLayer = layer;
      this.name = spec.name;
      this.hidden = spec.hidden;
      BaseKeyframeAnimation animation = spec.color.createAnimation();
      this.colorAnimation = (KeyframeInterpolator)animation;
      // The animation reports to this content and is also registered with the layer.
      animation.addListener(this);
      layer.addAnimation(animation);
   }

   private static Paint.Cap capOf(StrokeSpec spec) {
      int ordinal = spec.capType.ordinal();
      // Ordinal 0 maps to BUTT, 1 to ROUND and any other value to SQUARE.
      return ordinal != 0 ? ordinal != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
   }

   private static Paint.Join assignValue(StrokeSpec spec) {
      int ordinal = spec.joinType.ordinal();
      Paint.Join join;
      // Ordinal 0 maps to MITER, 1 to ROUND and 2 to BEVEL. Any other ordinal gives a null join.
      if (ordinal != 0) {
         if (ordinal != 1) {
            join = null;
            if (ordinal == 2) {
               join = Paint.Join.BEVEL;
            }
         } else {
            join = Paint.Join.ROUND;
         }
      } else {
         join = Paint.Join.MITER;
      }

      return join;
   }

   @Override
   public final void addValueCallback(LoggerAdapter callback, Object property) {
      // The base class handles its own properties first; only color and color filter are handled
      // here.
      super.addValueCallback(callback, property);
      PointF origin = LottieProperty.ORIGIN;
      // The property is compared by identity with a boxed 2. This matches other autoboxed 2s
      // because Java caches small Integer values.
      Integer colorProperty = 2;
      if (property == colorProperty) {
         this.colorAnimation.setCallback(callback);
      } else if (property == LottieProperty.COLOR_FILTER) {
         // A new filter callback replaces the old one, which is first removed from the layer so
         // only one filter animation stays attached.
         KeyframeValueAnimation previous = this.colorFilterCallback;
         BaseLayer layer = this.baseLayer;
         if (previous != null) {
            layer.removeAnimation(previous);
         }

         KeyframeValueAnimation animation = new KeyframeValueAnimation(callback, null);
         this.colorFilterCallback = animation;
         animation.addListener(this);
         layer.addAnimation(animation);
      }

   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final void draw(Canvas canvas, Matrix matrix, int alpha, ShadowParams shadow) {
      if (!this.hidden) {
         KeyframeInterpolator colorAnimation = this.colorAnimation;
         // The color is recomputed from the current keyframe and progress on every draw. The
         // filter is applied only once a filter callback has been set.
         int color = colorAnimation.interpolateInt(colorAnimation.keyframes.current(), colorAnimation.progress());
         Paint paint = this.paint;
         paint.setColor(color);
         KeyframeValueAnimation filterAnimation = this.colorFilterCallback;
         if (filterAnimation != null) {
            paint.setColorFilter((ColorFilter)filterAnimation.getValue());
         }

         super.draw(canvas, matrix, alpha, shadow);
      }

   }
}
