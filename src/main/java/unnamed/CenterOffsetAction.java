/*
 * Places a Placeable within a placement scope, either at a given position or centered in a given
 * area. Which mode applies is fixed by the constructor used, and the result is always Unit because
 * placement is a side effect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CenterOffsetAction implements Function1 {
   // 0 places at the given offset, otherwise centers within the given size
   public final byte variant;
   public final int centerX;
   public final int centerY;
   public final Placeable placeable;

   /**
    * This constructor differs from the other only in parameter order, and it selects centering
    * (variant 1).
    */
   public CenterOffsetAction(int centerX, Placeable placeable, int centerY) {
      this.variant = 1;
      this.centerX = centerX;
      this.placeable = placeable;
      this.centerY = centerY;
   }

   public CenterOffsetAction(Placeable placeable, int centerX, int centerY) {
      this.variant = 0;
      this.placeable = placeable;
      this.centerX = centerX;
      this.centerY = centerY;
   }

   @Override
   public final Object invoke(Object argument) {
      byte variant = this.variant;
      int centerY = this.centerY;
      Placeable placeable = this.placeable;
      int centerX = this.centerX;
      Placeable.PlacementScope scope = (Placeable.PlacementScope) argument;
      switch(variant) {
      case 0:
         Placeable.PlacementScope.placeAt(scope, placeable, centerX, centerY);
         break;
      default:
         // For centering, the fields act as the container width and height: centerX 100 with a
         // measured width of 40 gives x = roundToInt(60 / 2) = 30, and y is found the same way.
         Placeable.PlacementScope.placeAt(scope, placeable, MathUtils.roundToInt((float)(centerX - placeable.measuredWidth) / 2.0F), MathUtils.roundToInt((float)(centerY - placeable.measuredHeight) / 2.0F));
      }

      return Unit.INSTANCE;
   }
}
