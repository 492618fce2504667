/*
 * Holds every argument of one Text.render call so that call can be replayed later with a composer.
 * invoke takes the composer and an integer changed value, which it does not use. It rebuilds the
 * two changed-flag words from the stored ones and passes everything else through as it was stored.
 * The constructor narrows overflow to a byte and folds the int option into a boolean, and invoke
 * turns that boolean back into 1 or 0.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChildSetupFunction implements Function2 {
   public final String text;
   public final Modifier modifier;
   public final long color;
   public final long fontSize;
   public final FontWeight fontWeight;
   public final long letterSpacing;
   public final TextDecorationValue decoration;
   public final long lineHeight;
   public final byte overflow;
   public final boolean softWrap;
   public final int maxLines;
   public final boolean option;
   public final Function1 onTextLayout;
   public final TextStyle style;
   public final int changed;
   public final int changed1;
   public final int defaults;

   public ChildSetupFunction(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, TextDecorationValue decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int option, Function1 onTextLayout, TextStyle style, int changed, int changed1, int defaults) {
      this.text = text;
      this.modifier = modifier;
      this.color = color;
      this.fontSize = fontSize;
      this.fontWeight = fontWeight;
      this.letterSpacing = letterSpacing;
      this.decoration = decoration;
      this.lineHeight = lineHeight;
      // The cast keeps only the low 8 bits of overflow, so overflow values must fit in a byte to
      // reach Text.render unchanged.
      this.overflow = (byte)overflow;
      this.softWrap = softWrap;
      this.maxLines = maxLines;
      boolean optionSet;
      // Any nonzero option counts as set. For example, 2 is stored as true and later passed on as
      // 1, so only zero versus nonzero survives.
      if (option != 0) {
         optionSet = true;
      } else {
         optionSet = false;
      }

      this.option = optionSet;
      this.onTextLayout = onTextLayout;
      this.style = style;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The lowest bit is forced on before the flags are updated. For example, a stored changed of
      // 4 enters updateChangedFlags as 5. changed1 is passed in without that bit.
      int updatedChanged = IntUtils.updateChangedFlags(this.changed | 1);
      int updatedChanged1 = IntUtils.updateChangedFlags(this.changed1);
      Text.render(this.text, this.modifier, this.color, this.fontSize, this.fontWeight, this.letterSpacing, this.decoration, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.option ? 1 : 0, this.onTextLayout, this.style, composer, updatedChanged, updatedChanged1, this.defaults);
      return Unit.INSTANCE;
   }
}
