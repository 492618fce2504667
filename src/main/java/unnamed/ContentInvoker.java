/*
 * Captures every argument of one EditorPanels.CanvasSurface call and replays that call when
 * invoked with a mediaController. The integer argument is only checked for null.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final ImageEditorViewModel2.UiState mapping;
    public final PagerState sourceHolder;
    public final boolean enabled;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;
    public final Function1 handler;
    public final Function2 invoker;
    public final Modifier options;

    /**
     * Stores each value in a final field; invoke passes them back to CanvasSurface in this same
     * order.
     */
    public ContentInvoker(ImageEditorViewModel2.UiState uiState, PagerState pagerState, boolean enabled, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function2 function2, Modifier modifier, int flags) {
        this.mapping = uiState;
        this.sourceHolder = pagerState;
        this.enabled = enabled;
        this.first = function0;
        this.second = function02;
        this.third = function03;
        this.handler = function1;
        this.invoker = function2;
        this.options = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        MediaController mediaController = (MediaController) p0;
        ((Integer) p1).getClass();
        // The change flags always come from the same constant run through
        // IntUtils.updateChangedFlags, so every replay passes identical flags whatever integer was
        // supplied.
        int changedFlags = IntUtils.updateChangedFlags(100663297);
        EditorPanels.CanvasSurface(this.mapping, this.sourceHolder, this.enabled, this.first, this.second, this.third, this.handler, this.invoker, this.options, mediaController, changedFlags);
        return Unit.INSTANCE;
    }
}
