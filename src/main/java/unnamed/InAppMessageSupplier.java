/*
 * Deferred call chosen by index. Index 0 calls F on the first imported manager class with the
 * host; any other value calls b on the base manager class with the host.
 */
package unnamed;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.InAppMessageManagerBase;
import kotlin.jvm.functions.Function0;

public final class InAppMessageSupplier implements Function0 {
   public final byte index;
   public final PromoCard host;

   public InAppMessageSupplier(PromoCard host, byte index) {
      super();
      this.index = index;
      this.host = host;
   }

   @Override
   public final Object invoke() {
      byte index = this.index;
      PromoCard host = this.host;
      Object result;
      // Any index other than 0 takes the default branch, so the value is never range-checked.
      switch(index) {
      case 0:
         result = BrazeInAppMessageManager.F(host);
         break;
      default:
         result = InAppMessageManagerBase.b(host);
      }

      return result;
   }
}
