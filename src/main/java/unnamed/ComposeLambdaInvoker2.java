/*
 * Holds five arguments and a changed value so that a ComposableLambdaWrapper can be rerun later as
 * a function of a composer and an int.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaInvoker2 implements Function2 {
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   public final Object arg4;
   public final Object arg5;
   public final int changed;
   public final ComposableLambdaWrapper lambda;

   public ComposeLambdaInvoker2(ComposableLambdaWrapper lambda, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int changed) {
      this.lambda = lambda;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg4 = arg4;
      this.arg5 = arg5;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      UiComposer composer = (UiComposer)p0;
      ((Integer)p1).getClass();
      // The int argument is only null-checked. Flags come from the captured changed value through
      // updateChangedFlags, with bit 0 forced on.
      int flags = IntUtils.updateChangedFlags(this.changed) | 1;
      this.lambda.invokeWithFive(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, composer, flags);
      return Unit.INSTANCE;
   }
}
