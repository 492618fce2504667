/*
 * Base type for the result shapes nested here: a pair of values, a single value, and two
 * value-less cases, Nothing and Absent.
 */
package unnamed;

public class Outcome {
   public static final class Pair extends Outcome {
      public final Object first;
      public final Object second;

      public Pair(Object first, Object second) {
         this.first = first;
         this.second = second;
      }
   }

   public static final class Nothing extends Outcome {
      /**
       * Nothing has no state, so this one shared instance can stand for every use.
       */
      public static final Nothing EMPTY = new Nothing();
   }

   public static final class Single extends Outcome {
      public final Object value;

      public Single(Object value) {
         this.value = value;
      }
   }

   public static final class Absent extends Outcome {
   }
}
