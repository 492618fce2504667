/*
 * Holds every argument for one ParamsUpdater.render call and replays that call each time it is
 * invoked as a two-argument function. The first argument must be the Composer, the second is
 * ignored, and Unit is returned.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BindingInvoker implements Function2 {
   public final Function0 onClick;
   public final Modifier modifier;
   public final boolean enabled;
   public final FirstStateHolder stateHolder;
   public final ComposableLambdaWrapper content;
   public final int changed;
   public final byte defaults;

   public BindingInvoker(
      Function0 onClick,
      Modifier modifier,
      boolean enabled,
      FirstStateHolder stateHolder,
      ComposableLambdaWrapper content,
      int changed,
      int defaults
   ) {
      this.onClick = onClick;
      this.modifier = modifier;
      this.enabled = enabled;
      this.stateHolder = stateHolder;
      this.content = content;
      this.changed = changed;
      // Only the low 8 bits of defaults are kept, so 0x1FF is stored as the byte -1.
      this.defaults = (byte)defaults;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      // Bit 0 of the stored changed mask is set before IntUtils.updateChangedFlags sees it, so a
      // stored 6 goes in as 7.
      int updatedChanged = IntUtils.updateChangedFlags(this.changed | 1);
      ParamsUpdater.render(this.onClick, this.modifier, this.enabled, this.stateHolder, this.content, composer, updatedChanged, this.defaults);
      return Unit.INSTANCE;
   }
}
