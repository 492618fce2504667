/*
 * Kotlin Function2 that captures rendering arguments and passes them to ScaffoldRenderer.render
 * when invoked with a composer and a change value, returning Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldInvoker implements Function2 {
   public final ScaffoldStyle style;
   public final boolean enabled;
   public final ScaffoldColors colors;
   public final boolean checked;
   public final long timeoutMillis;
   public final float elevation;
   public final Modifier shape;
   public final int flags;

   public ScaffoldInvoker(ScaffoldStyle style, boolean enabled, ScaffoldColors colors, boolean checked, long timeoutMillis, float elevation, Modifier shape, int flags) {
      this.style = style;
      this.enabled = enabled;
      this.colors = colors;
      this.checked = checked;
      this.timeoutMillis = timeoutMillis;
      this.elevation = elevation;
      this.shape = shape;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      MediaController controller = (MediaController) composer;
      ((Integer) changed).getClass();
      // The lowest bit is forced on before IntUtils.updateChangedFlags, so stored flags of 6
      // become 7.
      int updatedFlags = IntUtils.updateChangedFlags(this.flags | 1);
      ScaffoldRenderer.render(
         this.style, this.enabled, this.colors, this.checked, this.timeoutMillis, this.elevation, this.shape, controller, updatedFlags
      );
      return Unit.INSTANCE;
   }
}
