/*
 * Orders values by first mapping both through a function and then comparing the mapped results
 * with a second ordering. Equality, hashing and the text form are all built from the same function
 * and ordering pair, so instances built from equal parts compare and hash alike.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ByFunctionOrdering<F, T> extends vl8<F> implements Serializable {
   private static final long serialVersionUID = 0L;
   final Transformer4<F, ? extends T> function;
   final vl8<T> ordering;

   public ByFunctionOrdering(Transformer4<F, ? extends T> function, vl8<T> ordering) {
      this.function = function;
      this.ordering = ordering;
   }

   @Override
   public final int compare(F left, F right) {
      Transformer4<F, ? extends T> fn = this.function;
      // The function is applied once to each side per compare call, so a costly function runs
      // twice for every comparison.
      return this.ordering.compare(fn.apply(left), fn.apply(right));
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (object instanceof ByFunctionOrdering) {
         ByFunctionOrdering other = (ByFunctionOrdering)object;
         return this.function.equals(other.function) && this.ordering.equals(other.ordering);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.function, this.ordering});
   }

   @Override
   public final String toString() {
      String orderingText = String.valueOf(this.ordering);
      String functionText = String.valueOf(this.function);
      // Thirteen covers the twelve characters of the method text plus the closing parenthesis.
      StringBuilder builder = new StringBuilder(orderingText.length() + 13 + functionText.length());
      builder.append(orderingText);
      builder.append(".onResultOf(");
      builder.append(functionText);
      builder.append(")");
      return builder.toString();
   }
}
