/*
 * Captures the arguments of one LabeledSlider call and replays that call when invoked with a
 * MediaController as the first argument. Before the call, the stored changed value has its lowest
 * bit set and is passed through IntUtils.markChanged.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
   public final int flags;
   public final String text;
   public final float weight;
   public final FloatRange modifier;
   public final String contentDescription;
   public final Function1 colors;
   public final Modifier shape;
   public final String tag;
   public final int changed;
   /**
    * Stored as a short, so only the low 16 bits of the constructor's int reach LabeledSlider.
    */
   public final short defaultFlags;

   public ContentLambda2(String text, float weight, FloatRange modifier, String contentDescription, Function1 colors, Modifier shape, int flags, String tag, int changed, int defaultFlags) {
      super();
      this.text = text;
      this.weight = weight;
      this.modifier = modifier;
      this.contentDescription = contentDescription;
      this.colors = colors;
      this.shape = shape;
      this.flags = flags;
      this.tag = tag;
      this.changed = changed;
      this.defaultFlags = (short)defaultFlags;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      MediaController controller = (MediaController)first;
      ((Number)second).intValue();
      // The lowest bit is forced on before IntUtils.markChanged; for example, a stored 4 becomes
      // 5.
      int changedFlags = this.changed | 1;
      int marked = IntUtils.markChanged(changedFlags);
      SliderSectionKt.LabeledSlider(this.text, this.weight, this.modifier, this.contentDescription, this.colors, this.shape, this.flags, this.tag, controller, marked, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
