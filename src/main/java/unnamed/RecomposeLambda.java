/*
 * Keeps the arguments of one composable button call so it can be re-run. Invoking it with a
 * composer calls RecomposeHelper.render again with the same click handler, modifier, enabled flag,
 * outline, colors, border, typography and content. Before each re-run, the stored changed mask
 * gets its low bit set and passes through IntUtils.updateChangedFlags.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final OutlineCreator outlineCreator;
    public final ColorSet colorSet;
    public final BorderStrokeSpec borderStrokeSpec;
    public final Typography typography;
    public final ComposableLambdaWrapper content;
    /**
     * Change bit mask from the first call. It is never altered here, so every re-run starts from
     * the same bits.
     */
    public final int changed;

    public RecomposeLambda(Function0 function0, Modifier modifier2, boolean enabled, OutlineCreator outlineCreator, ColorSet colorSet, BorderStrokeSpec borderStrokeSpec, Typography typography, ComposableLambdaWrapper composableLambdaWrapper, int changed) {
        this.onClick = function0;
        this.modifier = modifier2;
        this.enabled = enabled;
        this.outlineCreator = outlineCreator;
        this.colorSet = colorSet;
        this.borderStrokeSpec = borderStrokeSpec;
        this.typography = typography;
        this.content = composableLambdaWrapper;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        MediaController composer = (MediaController) obj;
        ((Integer) changedObj).getClass();
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        OutlineCreator outlineCreator = this.outlineCreator;
        ColorSet colorSet = this.colorSet;
        BorderStrokeSpec borderStrokeSpec = this.borderStrokeSpec;
        Typography typography = this.typography;
        ComposableLambdaWrapper composableLambdaWrapper = this.content;
        // Example: a stored mask of 6 gives 6 | 1 = 7, and 7 is what updateChangedFlags receives.
        int flags = IntUtils.updateChangedFlags(this.changed | 1);
        RecomposeHelper.render(onClick, modifier, enabled, outlineCreator, colorSet, borderStrokeSpec, typography, composableLambdaWrapper, composer, flags);
        return Unit.INSTANCE;
    }
}
