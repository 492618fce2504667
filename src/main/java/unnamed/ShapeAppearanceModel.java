/*
 * Describes a rectangle's outline as four corner treatments, four corner sizes and four edge
 * treatments, built from theme styles, XML attributes or a Builder. Styled attributes are read
 * into a Builder by builderFromTypedArray, where each corner's family and size fall back first to
 * a shared value and then to a default. A derived model is made by copying into a Builder with
 * toBuilder, changing the sizes and calling build, so unchanged corners and edges are shared by
 * reference with the source model. isRoundedRect checks whether the model is a plain rounded
 * rectangle for the given bounds.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceModel implements ShapeModel {
   public static final unnamed.RelativeCornerSize HALF_RELATIVE_CORNER_SIZE = new unnamed.RelativeCornerSize(0.5F);
   public unnamed.CameraUtils topLeftCorner;
   public unnamed.CameraUtils topRightCorner;
   public unnamed.CameraUtils bottomRightCorner;
   public unnamed.CameraUtils bottomLeftCorner;
   public unnamed.RectMetric topLeftCornerSize;
   public unnamed.RectMetric topRightCornerSize;
   public unnamed.RectMetric bottomRightCornerSize;
   public unnamed.RectMetric bottomLeftCornerSize;
   public unnamed.EdgeTreatment topEdge;
   public unnamed.EdgeTreatment rightEdge;
   public unnamed.EdgeTreatment bottomEdge;
   public unnamed.EdgeTreatment leftEdge;

   /**
    * Defaults are four ArcPathOperation corners of absolute size 0 and four plain EdgeTreatment
    * edges, which all pass the type checks in isRoundedRect.
    */
   public ShapeAppearanceModel() {
      super();
      this.topLeftCorner = new unnamed.ArcPathOperation();
      this.topRightCorner = new unnamed.ArcPathOperation();
      this.bottomRightCorner = new unnamed.ArcPathOperation();
      this.bottomLeftCorner = new unnamed.ArcPathOperation();
      this.topLeftCornerSize = new unnamed.AbsoluteCornerSize2(0.0F);
      this.topRightCornerSize = new unnamed.AbsoluteCornerSize2(0.0F);
      this.bottomRightCornerSize = new unnamed.AbsoluteCornerSize2(0.0F);
      this.bottomLeftCornerSize = new unnamed.AbsoluteCornerSize2(0.0F);
      this.topEdge = new unnamed.EdgeTreatment();
      this.rightEdge = new unnamed.EdgeTreatment();
      this.bottomEdge = new unnamed.EdgeTreatment();
      this.leftEdge = new unnamed.EdgeTreatment();
   }

   // Leaves every field unset; the builder assigns them afterwards
   public ShapeAppearanceModel(int unused) {
      super();
   }

   /**
    * Builds a themed context from styleRes and, when overlayStyleRes is nonzero, layers it on top
    * with force set. The shape attributes are then read from that theme, with an absolute default
    * corner size of 0. builderFromTypedArray recycles the TypedArray.
    */
   public static ShapeAppearanceModel.Builder builderFromStyle(Context context, int styleRes, int overlayStyleRes) {
      unnamed.RectMetric defaultCornerSize = new unnamed.AbsoluteCornerSize2(0.0F);
      ContextThemeWrapper themedContext = new ContextThemeWrapper(context, styleRes);
      if (overlayStyleRes != 0) {
         themedContext.getTheme().applyStyle(overlayStyleRes, true);
      }

      return unnamed.ShapeAppearanceModel.builderFromTypedArray((TypedArray)themedContext.obtainStyledAttributes(ResourceIdArrays.resIdsCapT), defaultCornerSize);
   }

   public static ShapeAppearanceModel.Builder builderFromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, unnamed.RectMetric defaultCornerSize) {
      // Only the style and overlay resource ids are read here, from indices 0 and 1, each 0 when
      // absent. The array is recycled before the themed context is created, and the shape values
      // come from that theme rather than from attrs directly.
      TypedArray attributes = context.obtainStyledAttributes(attrs, ResourceIdArrays.resIdsCapI, defStyleAttr, defStyleRes);
      int styleRes = attributes.getResourceId(0, 0);
      int overlayStyleRes = attributes.getResourceId(1, 0);
      attributes.recycle();
      ContextThemeWrapper themedContext = new ContextThemeWrapper(context, styleRes);
      if (overlayStyleRes != 0) {
         themedContext.getTheme().applyStyle(overlayStyleRes, true);
      }

      return builderFromTypedArray((TypedArray)themedContext.obtainStyledAttributes(ResourceIdArrays.resIdsCapT), defaultCornerSize);
   }

   /**
    * Index layout: 0 is the shared corner family; 1 to 4 are the bottom-left, bottom-right,
    * top-left and top-right families; 5 is the shared size; 6 to 9 are the per-corner sizes in the
    * same order. Each corner uses its own value if present, else the shared one, else
    * defaultCornerSize. For example, with only index 5 set, all four corners use that size and
    * family 0.
    */
   public static ShapeAppearanceModel.Builder builderFromTypedArray(TypedArray attributes, unnamed.RectMetric defaultCornerSize) {
      ShapeAppearanceModel.Builder result;
      try {
         int cornerFamily = attributes.getInt(0, 0);
         int topLeftFamily = attributes.getInt(3, cornerFamily);
         int topRightFamily = attributes.getInt(4, cornerFamily);
         int bottomRightFamily = attributes.getInt(2, cornerFamily);
         int bottomLeftFamily = attributes.getInt(1, cornerFamily);
         unnamed.RectMetric cornerSize = readCornerSize(attributes, 5, defaultCornerSize);
         unnamed.RectMetric topLeftSize = readCornerSize(attributes, 8, cornerSize);
         unnamed.RectMetric topRightSize = readCornerSize(attributes, 9, cornerSize);
         unnamed.RectMetric bottomRightSize = readCornerSize(attributes, 7, cornerSize);
         unnamed.RectMetric bottomLeftSize = readCornerSize(attributes, 6, cornerSize);
         ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
         unnamed.CameraUtils corner = ComposeUtils.createStrategyByType(topLeftFamily);
         builder.topLeftCorner = corner;
         builder.topLeftCornerSize = topLeftSize;
         corner = ComposeUtils.createStrategyByType(topRightFamily);
         builder.topRightCorner = corner;
         builder.topRightCornerSize = topRightSize;
         corner = ComposeUtils.createStrategyByType(bottomRightFamily);
         builder.bottomRightCorner = corner;
         builder.bottomRightCornerSize = bottomRightSize;
         corner = ComposeUtils.createStrategyByType(bottomLeftFamily);
         builder.bottomLeftCorner = corner;
         builder.bottomLeftCornerSize = bottomLeftSize;
         result = builder;
      } finally {
         attributes.recycle();
      }

      return result;
   }

   public static ShapeAppearanceModel.Builder builderFromAttributesDefault(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      return builderFromAttributes(context, attrs, defStyleAttr, defStyleRes, new unnamed.AbsoluteCornerSize2(0.0F));
   }

   /**
    * Any other value type, or no value at the index, yields defaultValue unchanged.
    */
   public static unnamed.RectMetric readCornerSize(TypedArray attributes, int index, unnamed.RectMetric defaultValue) {
      TypedValue value = attributes.peekValue(index);
      if (value != null) {
         int type = value.type;
         // 5 is a dimension value, 6 a fraction
         if (type == 5) {
            // Converted to whole pixels using the display metrics of the array's resources.
            return (unnamed.RectMetric)(new unnamed.AbsoluteCornerSize2((float)TypedValue.complexToDimensionPixelSize(value.data, attributes.getResources().getDisplayMetrics())));
         }

         if (type == 6) {
            // A base and parent base of 1 give the raw fraction; for example, 50% yields 0.5.
            float fraction = value.getFraction(1.0F, 1.0F);
            return (unnamed.RectMetric)(new unnamed.RelativeCornerSize(fraction));
         }
      }

      return (unnamed.RectMetric)defaultValue;
   }

   @Override
   public final ShapeAppearanceModel withCornerRadius(float radius) {
      ShapeAppearanceModel.Builder builder = this.toBuilder();
      builder.setAllCornerSizes(radius);
      return builder.build();
   }

   @Override
   public final ShapeAppearanceModel withTransformation(int[] state) {
      return this;
   }

   @Override
   public final ShapeAppearanceModel[] split() {
      ShapeAppearanceModel[] models = new ShapeAppearanceModel[1];
      models[0] = this;
      return models;
   }

   @Override
   public final ShapeAppearanceModel copy() {
      return this;
   }

   @Override
   public final ShapeAppearanceModel withCornerSize(unnamed.RelativeCornerSize cornerSize) {
      ShapeAppearanceModel.Builder builder = this.toBuilder();
      builder.topLeftCornerSize = (unnamed.RectMetric)cornerSize;
      builder.topRightCornerSize = (unnamed.RectMetric)cornerSize;
      builder.bottomRightCornerSize = (unnamed.RectMetric)cornerSize;
      builder.bottomLeftCornerSize = (unnamed.RectMetric)cornerSize;
      return builder.build();
   }

   @Override
   public final boolean isEmpty() {
      return false;
   }

   /**
    * True only when all four edges are exactly EdgeTreatment (a subclass fails the getClass
    * check), all four sizes measure equal against bounds, and every corner is an ArcPathOperation
    * or a subclass of it. The sizes are compared with exact float equality.
    */
   public final boolean isRoundedRect(RectF bounds) {
      boolean defaultEdges;
      if (this.leftEdge.getClass().equals(unnamed.EdgeTreatment.class) && this.rightEdge.getClass().equals(unnamed.EdgeTreatment.class) && this.topEdge.getClass().equals(unnamed.EdgeTreatment.class) && this.bottomEdge.getClass().equals(unnamed.EdgeTreatment.class)) {
         defaultEdges = true;
      } else {
         defaultEdges = false;
      }

      float cornerSize = this.topLeftCornerSize.measure(bounds);
      boolean sameCornerSizes;
      if (this.topRightCornerSize.measure(bounds) == cornerSize && this.bottomLeftCornerSize.measure(bounds) == cornerSize && this.bottomRightCornerSize.measure(bounds) == cornerSize) {
         sameCornerSizes = true;
      } else {
         sameCornerSizes = false;
      }

      boolean result = false;
      if (defaultEdges) {
         if (sameCornerSizes) {
            if (this.topRightCorner instanceof unnamed.ArcPathOperation) {
               if (this.topLeftCorner instanceof unnamed.ArcPathOperation) {
                  if (this.bottomRightCorner instanceof unnamed.ArcPathOperation) {
                     if (this.bottomLeftCorner instanceof unnamed.ArcPathOperation) {
                        result = true;
                     }
                  }
               }
            }
         }
      }

      return result;
   }

   /**
    * Every placeholder assigned first is overwritten by this model's fields. The builder therefore
    * ends up referencing the same corner, size and edge objects as this model.
    */
   public final ShapeAppearanceModel.Builder toBuilder() {
      ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(0);
      unnamed.ArcPathOperation corner = new unnamed.ArcPathOperation();
      builder.topLeftCorner = corner;
      corner = new unnamed.ArcPathOperation();
      builder.topRightCorner = corner;
      corner = new unnamed.ArcPathOperation();
      builder.bottomRightCorner = corner;
      corner = new unnamed.ArcPathOperation();
      builder.bottomLeftCorner = corner;
      unnamed.AbsoluteCornerSize2 cornerSize = new unnamed.AbsoluteCornerSize2(0.0F);
      builder.topLeftCornerSize = cornerSize;
      cornerSize = new unnamed.AbsoluteCornerSize2(0.0F);
      builder.topRightCornerSize = cornerSize;
      cornerSize = new unnamed.AbsoluteCornerSize2(0.0F);
      builder.bottomRightCornerSize = cornerSize;
      cornerSize = new unnamed.AbsoluteCornerSize2(0.0F);
      builder.bottomLeftCornerSize = cornerSize;
      unnamed.EdgeTreatment edge = new unnamed.EdgeTreatment();
      builder.topEdge = edge;
      edge = new unnamed.EdgeTreatment();
      builder.rightEdge = edge;
      edge = new unnamed.EdgeTreatment();
      builder.bottomEdge = edge;
      new unnamed.EdgeTreatment();
      builder.topLeftCorner = this.topLeftCorner;
      builder.topRightCorner = this.topRightCorner;
      builder.bottomRightCorner = this.bottomRightCorner;
      builder.bottomLeftCorner = this.bottomLeftCorner;
      builder.topLeftCornerSize = this.topLeftCornerSize;
      builder.topRightCornerSize = this.topRightCornerSize;
      builder.bottomRightCornerSize = this.bottomRightCornerSize;
      builder.bottomLeftCornerSize = this.bottomLeftCornerSize;
      edge = this.topEdge;
      builder.topEdge = edge;
      edge = this.rightEdge;
      builder.rightEdge = edge;
      edge = this.bottomEdge;
      builder.bottomEdge = edge;
      edge = this.leftEdge;
      builder.leftEdge = edge;
      return builder;
   }

   /**
    * The operator is applied once for each corner size; corner and edge treatments carry over by
    * reference.
    */
   public final ShapeAppearanceModel transformCornerSizes(unnamed.ShapeAppearanceModel.CornerSizeUnaryOperator operator) {
      ShapeAppearanceModel.Builder builder = this.toBuilder();
      builder.topLeftCornerSize = operator.apply(this.topLeftCornerSize);
      builder.topRightCornerSize = operator.apply(this.topRightCornerSize);
      builder.bottomLeftCornerSize = operator.apply(this.bottomLeftCornerSize);
      builder.bottomRightCornerSize = operator.apply(this.bottomRightCornerSize);
      return builder.build();
   }

   @Override
   public final String toString() {
      // Lists only the four corner sizes, in top-left, top-right, bottom-right, bottom-left order.
      StringBuilder builder = new StringBuilder("[");
      builder.append(this.topLeftCornerSize);
      builder.append(", ");
      builder.append(this.topRightCornerSize);
      builder.append(", ");
      builder.append(this.bottomRightCornerSize);
      builder.append(", ");
      builder.append(this.bottomLeftCornerSize);
      builder.append("]");
      return builder.toString();
   }

   /**
    * Mutable counterpart of the model. build copies its references into a new model, so later
    * field assignments on the builder do not change a model that was already built.
    */
   public static final class Builder {
      public unnamed.CameraUtils topLeftCorner;
      public unnamed.CameraUtils topRightCorner;
      public unnamed.CameraUtils bottomRightCorner;
      public unnamed.CameraUtils bottomLeftCorner;
      public unnamed.RectMetric topLeftCornerSize;
      public unnamed.RectMetric topRightCornerSize;
      public unnamed.RectMetric bottomRightCornerSize;
      public unnamed.RectMetric bottomLeftCornerSize;
      public unnamed.EdgeTreatment topEdge;
      public unnamed.EdgeTreatment rightEdge;
      public unnamed.EdgeTreatment bottomEdge;
      public unnamed.EdgeTreatment leftEdge;

      /**
       * Same defaults as the model's no-argument constructor.
       */
      public Builder() {
         super();
         this.topLeftCorner = new unnamed.ArcPathOperation();
         this.topRightCorner = new unnamed.ArcPathOperation();
         this.bottomRightCorner = new unnamed.ArcPathOperation();
         this.bottomLeftCorner = new unnamed.ArcPathOperation();
         this.topLeftCornerSize = new unnamed.AbsoluteCornerSize2(0.0F);
         this.topRightCornerSize = new unnamed.AbsoluteCornerSize2(0.0F);
         this.bottomRightCornerSize = new unnamed.AbsoluteCornerSize2(0.0F);
         this.bottomLeftCornerSize = new unnamed.AbsoluteCornerSize2(0.0F);
         this.topEdge = new unnamed.EdgeTreatment();
         this.rightEdge = new unnamed.EdgeTreatment();
         this.bottomEdge = new unnamed.EdgeTreatment();
         this.leftEdge = new unnamed.EdgeTreatment();
      }

      // Leaves every field unset; the caller assigns them afterwards
      public Builder(int unused) {
         super();
      }

      public final ShapeAppearanceModel build() {
         // Uses the field-less constructor, so no default objects are created before every field
         // is assigned.
         ShapeAppearanceModel model = new ShapeAppearanceModel(0);
         model.topLeftCorner = this.topLeftCorner;
         model.topRightCorner = this.topRightCorner;
         model.bottomRightCorner = this.bottomRightCorner;
         model.bottomLeftCorner = this.bottomLeftCorner;
         model.topLeftCornerSize = this.topLeftCornerSize;
         model.topRightCornerSize = this.topRightCornerSize;
         model.bottomRightCornerSize = this.bottomRightCornerSize;
         model.bottomLeftCornerSize = this.bottomLeftCornerSize;
         model.topEdge = this.topEdge;
         model.rightEdge = this.rightEdge;
         model.bottomEdge = this.bottomEdge;
         model.leftEdge = this.leftEdge;
         return model;
      }

      public final void setAllCornerSizes(float size) {
         this.setTopLeftCornerSize(size);
         this.setTopRightCornerSize(size);
         this.setBottomRightCornerSize(size);
         this.setBottomLeftCornerSize(size);
      }

      /**
       * Uses one corner object from createStrategyByType(0) for all four corners, then gives all
       * four the same absolute size.
       */
      public final void setAllCorners(float size) {
         unnamed.CameraUtils corner = ComposeUtils.createStrategyByType(0);
         this.topLeftCorner = corner;
         this.topRightCorner = corner;
         this.bottomRightCorner = corner;
         this.bottomLeftCorner = corner;
         this.setAllCornerSizes(size);
      }

      /**
       * Each setter wraps the value in a new AbsoluteCornerSize2, which replaces any relative size
       * that was set before.
       */
      public final void setBottomLeftCornerSize(float size) {
         this.bottomLeftCornerSize = new unnamed.AbsoluteCornerSize2(size);
      }

      public final void setBottomRightCornerSize(float size) {
         this.bottomRightCornerSize = new unnamed.AbsoluteCornerSize2(size);
      }

      public final void setTopLeftCornerSize(float size) {
         this.topLeftCornerSize = new unnamed.AbsoluteCornerSize2(size);
      }

      public final void setTopRightCornerSize(float size) {
         this.topRightCornerSize = new unnamed.AbsoluteCornerSize2(size);
      }
   }

   /**
    * Maps one corner size to another; transformCornerSizes calls it once for each of the four
    * corners.
    */
   public interface CornerSizeUnaryOperator {
      unnamed.RectMetric apply(unnamed.RectMetric cornerSize);
   }
}
