/*
 * Works on one shared list. Id 0 returns the item at an Integer index. Any other id places every
 * item as a Placeable at offset (0, 0) in the given placement scope and returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemProcessor implements Function1 {
   public final byte id;
   public final ArrayList items;

   public ListItemProcessor(ArrayList items, byte id) {
      this.id = id;
      this.items = items;
   }

   @Override
   public final Object invoke(Object p) {
      byte id = this.id;
      ArrayList items = this.items;
      switch (id) {
         case 0:
            // A null index throws NullPointerException on unboxing, and an out-of-range one throws
            // IndexOutOfBoundsException.
            return items.get((Integer)p);
         default:
            Placeable.PlacementScope scope = (Placeable.PlacementScope)p;
            int size = items.size();

            for (int i = 0; i < size; i++) {
               Placeable.PlacementScope.w(scope, (Placeable)items.get(i), 0, 0);
            }

            return Unit.INSTANCE;
      }
   }
}
