/*
 * Adapts an Android back-invoked event to one of two callback shapes picked by the kind byte given
 * at construction: kind 0 treats the target as a Kotlin no-argument function, and any other kind
 * treats it as a Runnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import kotlin.jvm.functions.Function0;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
   public final byte kind;

   public final Object target;

   public BackInvokedCallbackAdapter(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void onBackInvoked() {
      byte kind = this.kind;
      Object target = this.target;
      switch (kind) {
         // A null function is skipped here, so back events are simply ignored.
         case 0: {
            Function0 callback = (Function0) target;
            if (callback != null) {
               callback.invoke();
            }
            return;
         }
         // Any kind other than 0 lands here, and the target is run without a null check.
         default:
            ((Runnable) target).run();
            return;
      }
   }
}
