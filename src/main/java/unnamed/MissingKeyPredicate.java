/*
 * Predicate on string keys that returns true when the held Bundle does not contain the key. Every
 * kind value runs the same containsKey test.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import kotlin.jvm.functions.Function1;

public final class MissingKeyPredicate implements Function1 {
   public final byte kind;
   public final Bundle bundle;

   public MissingKeyPredicate(Bundle bundle, byte kind) {
      this.kind = kind;
      this.bundle = bundle;
   }

   @Override
   public final Object invoke(Object input) {
      byte kind = this.kind;
      BaseBundle bundle = this.bundle;
      String key = (String)input;
      boolean result;
      switch (kind) {
         case 0:
            // A null key throws NullPointerException here, before containsKey is reached.
            key.getClass();
            result = bundle.containsKey(key);
            break;
         default:
            key.getClass();
            result = bundle.containsKey(key);
            break;
      }
      return !result;
   }
}
