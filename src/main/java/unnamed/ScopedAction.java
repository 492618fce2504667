/*
 * Function1 that, by kind, either resolves an audio file reference and passes it to the target, or
 * runs a Function0 on the thread of the target's handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScopedAction implements Function1 {
   public final byte kind;
   public final ComponentContextWrapperTarget target;

   public ScopedAction(ComponentContextWrapperTarget target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      Unit result;
      switch(this.kind) {
      case 0:
         AudioFileRef ref = ((AudioFileRef)value).resolve();
         // Throws here if resolve returned null, so handle never gets a null reference.
         ref.getClass();
         this.target.handle(ref);
         result = Unit.INSTANCE;
         break;
      default:
         Function0 action = (Function0)value;
         Handler handler = this.target.getHandler();
         Looper looper;
         // With no handler, looper stays null, which equals Looper.myLooper() on a thread without
         // a looper, so the action then runs inline.
         if (handler != null) {
            looper = handler.getLooper();
         } else {
            looper = null;
         }

         // Run directly on the view's own thread, otherwise post to its handler.
         if (looper == Looper.myLooper()) {
            action.invoke();
         } else {
            // Reads the handler again; if it is null now, the action does not run at all.
            handler = this.target.getHandler();
            if (handler != null) {
               handler.post(new FunctionRunnable(action, (byte)5));
            }
         }

         result = Unit.INSTANCE;
      }

      return result;
   }
}
