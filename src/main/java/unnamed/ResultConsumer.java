/*
 * Forwards one delivered event to a static handler, passing along the object captured at
 * construction. The kind byte decides both the target's type and the event's type. Kinds 0 and 1
 * go to the in-app message manager and the content cards fragment, while kinds 2 to 4 and the
 * default go to handlers in bo.app classes.
 */
package unnamed;

import com.braze.ui.contentcards.ContentCardsFragment;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class ResultConsumer implements ValueCallback3 {
   public final byte kind;

   public final Object target;

   public ResultConsumer(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      byte kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            BrazeInAppMessageManager.C((BrazeInAppMessageManager) target, (MessageEvent) value);
            return;
         case 1:
            ContentCardsFragment.I((ContentCardsFragment) target, (ContentCardsEvent) value);
            return;
         case 2:
            bo.app.h0.a((bo.app.h0) target, (MessageEvent) value);
            return;
         case 3:
            bo.app.i6.a((bo.app.i6) target, (bo.app.g6) value);
            return;
         case 4:
            bo.app.je.a((bo.app.je) target, (bo.app.g6) value);
            return;
         // Any kind above 4 ends here, so target and value must match these casts or a
         // ClassCastException follows.
         default:
            bo.app.y6.a((bo.app.y6) target, (bo.app.ac) value);
            return;
      }
   }
}
