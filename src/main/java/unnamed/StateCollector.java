/*
 * Holds five render arguments and, on invoke, passes them to ComposeContent.render together with
 * the composer taken from the first argument and the flags from
 * ComposeChangedFlags.defaultChangedFlags(1). It returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class StateCollector implements SuspendFunction2 {
   public final boolean isEnabled;
   public final ImageEditorMode config;
   public final OneArgFunction action;
   public final ComposeTheme scope;
   public final boolean isActive;

   public StateCollector(final boolean isEnabled, final ImageEditorMode config, final OneArgFunction action, final ComposeTheme scope, final boolean isActive, final int n) {
      this.isEnabled = isEnabled;
      this.config = config;
      this.action = action;
      this.scope = scope;
      this.isActive = isActive;
   }

   @Override
   public final Object invoke(final Object p1, final Object o) {
      // p1 must be a Composer2, or the cast throws ClassCastException.
      final Composer2 composer = (Composer2) p1;
      final int defaultChangedFlags = ComposeChangedFlags.defaultChangedFlags(1);
      ComposeContent.render(this.isEnabled, this.config, this.action, this.scope, this.isActive, composer, defaultChangedFlags);
      return Unit.INSTANCE;
   }
}
