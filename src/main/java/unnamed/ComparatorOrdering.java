/*
 * Adapts a plain Comparator into an Ordering by delegating comparison, equality, hashing and text
 * to it.
 */
package unnamed;

import com.google.common.collect.Ordering;
import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorOrdering<T> extends Ordering<T> implements Serializable {
    private static final long serialVersionUID = 0L;
   final Comparator<T> comparator;

   public ComparatorOrdering(Comparator<T> comparator) {
      // getClass throws NullPointerException for a null comparator, so a bad argument fails at
      // construction rather than at a later compare.
      comparator.getClass();
      this.comparator = (Comparator<T>) comparator;
   }

   @Override
   public final int compare(T a, T b) {
      return this.comparator.compare(a, b);
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else {
         // Two instances are equal exactly when their wrapped comparators are equal, which keeps
         // equals consistent with hashCode.
         if (object instanceof ComparatorOrdering) {
            ComparatorOrdering comparatorOrdering = (ComparatorOrdering)object;
            return this.comparator.equals(comparatorOrdering.comparator);
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.comparator.hashCode();
   }

   @Override
   public final String toString() {
      return this.comparator.toString();
   }
}
