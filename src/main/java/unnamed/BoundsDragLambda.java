/*
 * Handles a drag gesture that moves one of two boxes, start or end, inside a fixed outer Bounds.
 * Each call consumes the pointer change, reads the current drag phase from the shared ValueHolder,
 * and shifts the selected box by the packed drag amount while keeping its size. The moved box is
 * written back into its own MutableState. When that state holds null, the matching default state
 * supplies the box to move.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoundsDragLambda implements Function2 {
   /**
    * Its element is read as a DragPhase on every call, so the phase can change between drag events
    * without rebuilding this lambda.
    */
   public final ValueHolder dragPhase;
   public final Bounds bounds;
   public final MutableState start;
   public final MutableState startDefault;
   public final MutableState end;
   public final MutableState endDefault;

   public BoundsDragLambda(ValueHolder dragPhase, Bounds bounds, MutableState start, MutableState startDefault, MutableState end, MutableState endDefault) {
      super();
      this.dragPhase = dragPhase;
      this.bounds = bounds;
      this.start = start;
      this.startDefault = startDefault;
      this.end = end;
      this.endDefault = endDefault;
   }

   @Override
   public final Object invoke(Object input, Object delta) {
      Bounds outer = this.bounds;
      float outerHeight = outer.height;
      float outerWidth = outer.width;
      float outerLeft = outer.left;
      float outerTop = outer.top;
      PointerInputChange change = (PointerInputChange)input;
      ChangeEvent dragAmount = (ChangeEvent)delta;
      // Consumed before the phase check, so the change is consumed even in phase 0, where nothing
      // moves.
      change.consume();
      List corners;
      // The moved box stays inside the outer bounds; a box at least as large snaps to their edge
      switch(((DragPhase)this.dragPhase.element).ordinal()) {
      // Phase 0 leaves both boxes untouched.
      case 0:
         break;
      case 1: {
         corners = SelectionHandles.CORNERS;
         MutableState startState = this.start;
         Bounds current = (Bounds)startState.getValue();
         if (current == null) {
            current = (Bounds)this.startDefault.getValue();
         }

         // The drag amount packs x as float bits in the high 32 bits and y in the low 32 bits;
         // both are added to the box's current top-left corner.
         float movedX = Float.intBitsToFloat((int)(dragAmount._packedValue >> 32)) + current.left;
         float movedY = Float.intBitsToFloat((int)(0xffffffffL & dragAmount._packedValue)) + current.top;
         float width = current.width;
         float height = current.height;
         float newLeft;
         // A box as wide as or wider than the outer bounds has no room to slide, so it is pinned
         // to the outer left edge. Otherwise the left edge is clamped: if maxX() is 100, outerLeft
         // is 0 and the box is 30 wide, the left edge is held between 0 and 70.
         if (width >= outerWidth) {
            newLeft = outerLeft;
         } else {
            newLeft = MathUtils2.clamp(movedX, outerLeft, outer.maxX() - width);
         }

         float newTop;
         if (height >= outerHeight) {
            newTop = outerTop;
         } else {
            newTop = MathUtils2.clamp(movedY, outerTop, outer.maxY() - height);
         }

         // A new Bounds is stored rather than changing the old one; width and height carry over
         // unchanged.
         startState.setValue(new Bounds(newLeft, newTop, width, height));
         break;
      }
      // Same clamping as phase 1, applied to the end box and its default.
      case 2: {
         corners = SelectionHandles.CORNERS;
         MutableState endState = this.end;
         Bounds current = (Bounds)endState.getValue();
         if (current == null) {
            current = (Bounds)this.endDefault.getValue();
         }

         float movedX = Float.intBitsToFloat((int)(dragAmount._packedValue >> 32)) + current.left;
         float movedY = Float.intBitsToFloat((int)(0xffffffffL & dragAmount._packedValue)) + current.top;
         float width = current.width;
         float height = current.height;
         float newLeft;
         if (width >= outerWidth) {
            newLeft = outerLeft;
         } else {
            newLeft = MathUtils2.clamp(movedX, outerLeft, outer.maxX() - width);
         }

         float newTop;
         if (height >= outerHeight) {
            newTop = outerTop;
         } else {
            newTop = MathUtils2.clamp(movedY, outerTop, outer.maxY() - height);
         }

         endState.setValue(new Bounds(newLeft, newTop, width, height));
         break;
      }
      default:
         throw new kotlin.NoWhenBranchMatchedException();
      }

      return Unit.INSTANCE;
   }
}
