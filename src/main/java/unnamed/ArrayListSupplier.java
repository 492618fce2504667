/*
 * Each get call returns a new, empty ArrayList with initial capacity two; the constructor checks
 * that fixed capacity is non-negative before storing it.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier<V> implements Provider2, Serializable {
   private final int expectedValuesPerKey;

   public ArrayListSupplier() {
      Preconditions3.checkNonNegative(2, "expectedValuesPerKey");
      this.expectedValuesPerKey = 2;
   }

   @Override
   public final Object get() {
      return new ArrayList<>(this.expectedValuesPerKey);
   }
}
