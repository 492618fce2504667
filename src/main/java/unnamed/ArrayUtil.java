/*
 * Holds a shared empty String array, a UTF-8 charset and a helper that intersects two arrays in
 * the first array's order.
 */
package unnamed;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class ArrayUtil {
   public static final String[] emptyStrings = new String[0];
   public static final Charset utf8 = Charset.forName("UTF-8");

   public static Object[] intersect(Object[] first, Object[] second) {
      ArrayList result = new ArrayList();
      int firstLength = first.length;

      for(int i = 0; i < firstLength; ++i) {
         Object left = first[i];
         int secondLength = second.length;

         for(int j = 0; j < secondLength; ++j) {
            Object right = second[j];
            // Stops at the first equal element, so each first-array element adds at most one
            // match; a null element in the first array throws.
            if (left.equals(right)) {
               result.add(right);
               break;
            }
         }
      }

      // The result is allocated as a String array, so every match must be a String or toArray
      // throws ArrayStoreException.
      return result.toArray((Object[])Array.newInstance(String.class, result.size()));
   }
}
