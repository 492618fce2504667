/*
 * Holds the arguments of an AdjustSectionTabs call so the tabs can be drawn again as a function of
 * a composer and an int.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoroutineInvoker implements Function2 {
   public final boolean enabled;
   public final List items;
   public final Function1 onSelect;
   public final AdjustSection section;

   public CoroutineInvoker(List items, AdjustSection section, boolean enabled, Function1 onSelect, int changed) {
      this.items = items;
      this.section = section;
      this.enabled = enabled;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      UiComposer composer = (UiComposer)p0;
      ((Integer)p1).getClass();
      // Flags always come from the constant 1. The int argument is only null-checked.
      int flags = IntUtils.updateChangedFlags(1);
      AdjustPanelKt.AdjustSectionTabs(this.items, this.section, this.enabled, this.onSelect, composer, flags);
      return Unit.INSTANCE;
   }
}
