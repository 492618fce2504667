/*
 * Reads the held ValueHolder4 anew on every invoke. Kind 0 returns that value unchanged, and any
 * other kind treats it as a Number and returns a Boolean.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueSelectorSupplier implements Function0 {
   public final byte kind;

   public final ValueHolder4 valueHolder;

   public ValueSelectorSupplier(ValueHolder4 valueHolder, byte kind) {
      this.kind = kind;
      this.valueHolder = valueHolder;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      ValueHolder4 valueHolder = this.valueHolder;
      switch (kind) {
         case 0:
            return valueHolder.getValue();
         default:
            // true when the held number is positive
            return ((Number) valueHolder.getValue()).floatValue() > 0.0F;
      }
   }
}
