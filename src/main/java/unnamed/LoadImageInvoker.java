/*
 * Adapts a stored loader, flag, message supplier and callback into a two-argument function that
 * renders them through EffectRunner using the composer passed as first argument.
 */
package unnamed;

import kotlin.Unit;

public final class LoadImageInvoker implements SuspendFunction2 {
   public final ImageReference loader;
   public final boolean enabled;
   public final NoArgFunction messageProvider;
   public final ComposeTheme callback;

   public LoadImageInvoker(ImageReference loader, boolean enabled, NoArgFunction messageProvider, ComposeTheme callback, int changed) {
      this.loader = loader;
      this.enabled = enabled;
      this.messageProvider = messageProvider;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      // p1 is never read, and the changed flags always come from updateChangedFlags(1).
      Composer2 composer = (Composer2)p0;
      int changedFlags = ComposeChangedFlags.updateChangedFlags(1);
      EffectRunner.render(this.loader, this.enabled, this.messageProvider, this.callback, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
