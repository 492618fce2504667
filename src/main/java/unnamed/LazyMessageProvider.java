/*
 * Builds a message string only when invoked, from the key and value captured at construction. The
 * kind byte picks the wording: 0 reports an unsupported custom attribute, 1 defers to
 * AttributeMessages.describe, and anything else names the value's type.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyMessageProvider implements Function0 {
   public final byte kind;

   public final String key;

   public final Object value;

   public LazyMessageProvider(String key, Object value, byte kind) {
      this.kind = kind;
      this.key = key;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Object value = this.value;
      String key = this.key;
      switch (kind) {
         case 0:
            return "Could not add unsupported custom attribute value with key: " + key + " and value: " + value;
         case 1:
            return AttributeMessages.describe(value, key);
         default:
            // The value must be non-null in this branch, since its class is read directly.
            return Strings.builderOf("Unsupported value type for key '", key, "': ").append(ClassNames.of(value.getClass()).getSimpleName()).toString();
      }
   }
}
