/*
 * Adapts one of two step functions to a one-argument Kotlin function, picked by a variant byte
 * fixed at construction; each call casts its argument to ActionReceiver and passes it with the
 * stored context.
 */
package unnamed;

import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.brazeactions.steps.SetEmailSubscriptionStep;
import kotlin.jvm.functions.Function1;

public final class ActionLambda3 implements Function1 {
   public final byte variant;
   public final ActionValue context;

   public ActionLambda3(ActionValue context, byte variant) {
      this.variant = variant;
      this.context = context;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.variant){
         case 0:
            return SetEmailSubscriptionStep.a(this.context, (ActionReceiver)value);
         // Every variant other than 0 lands here.
         default:
            return UserJavascriptInterfaceBase.A(this.context, (ActionReceiver)value);
      }
   }
}
