/*
 * Restartable composable block for a top bar. It provides the captured LayoutSpec as the localSpec
 * composition value and renders the stored content inside it, with a duration, an animated flag
 * and a modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopBarContent implements Function2 {
    public final LayoutSpec source;
    public final long duration;
    public final boolean animated;
    public final Modifier modifier;
    public final ContentSlot content;

    public TopBarContent(LayoutSpec layoutSpec, long duration, boolean animated, Modifier modifier, ContentSlot content) {
        this.source = layoutSpec;
        this.duration = duration;
        this.animated = animated;
        this.modifier = modifier;
        this.content = content;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Integer) obj2).intValue();
        // When the composer reports nothing to do, the body is skipped and the previously emitted
        // content is kept.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Only the first ConfigKeys.localSpec value is provided. The inner TopBarContentLambda
            // is remembered under a fixed key, so it keeps its slot identity across
            // recompositions.
            ProvidedValueHelper.provideValue(ConfigKeys.localSpec.provides(this.source), LayoutHelpers.rememberLayoutState(1260045569, new TopBarContentLambda(this.duration, this.animated, this.modifier, this.content), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
