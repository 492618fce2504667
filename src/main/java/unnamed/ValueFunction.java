/*
 * Derives a value from a wrapped Function0, and the kind byte chooses how. Kind 0 turns the source
 * result into a string, kind 1 tests a number, kind 2 runs the source for its effect only, and any
 * other kind prefixes a fixed warning message.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueFunction implements Function0 {
   public final byte kind;
   public final Function0 source;

   public ValueFunction(Function0 source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Function0 source = this.source;
      if (kind != 0) {
         if (kind != 1) {
            if (kind != 2) {
               // Kinds other than 0, 1 and 2 append the source's string to the fixed warning text.
               // The source must return a String, or the cast fails.
               return "Early returning because the Braze instance isn't fully initialized. Always use Braze.getInstance(context) to get the latest Braze instance. Please report to Braze if the issue continues. > " + (String)source.invoke();
            } else {
               source.invoke();
               return Unit.INSTANCE;
            }
         } else {
            // Returns true when the number is below 0.5. For example, 0.3 gives true and 0.5 gives
            // false.
            return ((Number)source.invoke()).floatValue() < 0.5F;
         }
      } else {
         String fallback = "";

         // Any Exception thrown by the source yields the empty fallback. A null result becomes the
         // text "null" through String.valueOf.
         try {
            String value = String.valueOf(source.invoke());
            return value;
         } catch (Exception e) {
            return fallback;
         }
      }
   }
}
