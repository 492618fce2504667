/*
 * Composable callback that draws one chip. It holds the content, click callback, modifier, enabled
 * flag, six-value colors and chip state captured at construction. When invoked with the composer
 * and change flags, it forwards all of them to ChipComposables.chip with a normalized flag value
 * of 7.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageCaptureCallback implements Function2 {
    public final ComposableLambdaWrapper content;
    public final Function0 callback;
    public final Modifier modifier;
    public final boolean enabled;
    public final SixLongValues values;
    public final ChipState chipState;

    /**
     * The trailing int is not stored.
     */
    public ImageCaptureCallback(ComposableLambdaWrapper composableLambdaWrapper, Function0 function0, Modifier modifier2, boolean z, SixLongValues sixLongValues, ChipState chipState, int i) {
        this.content = composableLambdaWrapper;
        this.callback = function0;
        this.modifier = modifier2;
        this.enabled = z;
        this.values = sixLongValues;
        this.chipState = chipState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaController mediaController = (MediaController) obj;
        ((Integer) obj2).getClass();
        ChipComposables.chip(this.content, this.callback, this.modifier, this.enabled, this.values, this.chipState, mediaController, IntUtils.normalize(7));
        return Unit.INSTANCE;
    }
}
