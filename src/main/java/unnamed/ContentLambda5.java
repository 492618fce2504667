/*
 * Two-argument composable wrapper that calls ColorPickerKt.HueSlider with the captured scale,
 * change callback and modifier, plus the composer passed in.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ContentLambda5 implements u55 {
    public final float $scale;
    public final g55 $onChange;
    public final Modifier $modifier;

    public ContentLambda5(float f, g55 function1, Modifier modifier, int i) {
        this.$scale = f;
        this.$onChange = function1;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ja2 mediaController = (ja2) obj;
        ((Integer) obj2).getClass();
        // The second argument is only null-checked; the flags passed on come from the fixed
        // constant 49, not from it.
        int updateChangedFlags = IntUtils.toInt(49);
        ColorPickerKt.HueSlider(this.$scale, this.$onChange, this.$modifier, mediaController, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
