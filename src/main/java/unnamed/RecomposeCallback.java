/*
 * Stores every argument of one LabeledIntSlider call and, when invoked with two values, calls
 * LabeledIntSlider again with those same stored arguments. The first value is passed through as
 * the MediaController parameter, and the second value is only null-checked. Before the call, the
 * stored changed flags are ORed with 1 and passed through updateChangedFlags, while the defaults
 * mask goes through unchanged.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeCallback implements Function2 {
    public final int $$changed;
    public final byte $$default;
    public final Modifier $modifier;
    public final String $textResolvedMinusContext;
    public final int $unitRes;
    public final String $value;
    public final String $valueDescription;
    public final int $valueResolvedMinusContext;
    public final Function1 $whyItMattersOnOpenedChange;

    public RecomposeCallback(String value, int unitRes, int valueResolvedMinusContext, String textResolvedMinusContext, Function1 whyItMattersOnOpenedChange, Modifier modifier, String valueDescription, int changed, int defaults) {
        this.$value = value;
        this.$unitRes = unitRes;
        this.$valueResolvedMinusContext = valueResolvedMinusContext;
        this.$textResolvedMinusContext = textResolvedMinusContext;
        this.$whyItMattersOnOpenedChange = whyItMattersOnOpenedChange;
        this.$modifier = modifier;
        this.$valueDescription = valueDescription;
        this.$$changed = changed;
        // The defaults mask is narrowed to a byte, so only its low eight bits reach the call.
        this.$$default = (byte) defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        MediaController mediaController = (MediaController) first;
        ((Integer) second).getClass();
        SliderSectionKt.LabeledIntSlider(this.$value, this.$unitRes, this.$valueResolvedMinusContext, this.$textResolvedMinusContext, this.$whyItMattersOnOpenedChange, this.$modifier, this.$valueDescription, mediaController, IntUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
