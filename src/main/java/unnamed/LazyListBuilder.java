/*
 * Builds lazy-list content from a background editor's state. invoke first gives the scope the size
 * of state.items together with a per-index content lambda that carries the list, the state and
 * onAction. It then gives the scope a TailContent slot wrapping onAction, but only while that size
 * is below maxItems. It returns Unit.
 */
package unnamed;

import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyListBuilder implements Function1 {
    public final BackgroundEditor.BackgroundEditorState state;
    public final int maxItems;
    public final Function1 onAction;

    public LazyListBuilder(BackgroundEditor.BackgroundEditorState backgroundEditorState, int maxItems, Function1 function1) {
        this.state = backgroundEditorState;
        this.maxItems = maxItems;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        lazyListScope.getClass();
        BackgroundEditor.BackgroundEditorState backgroundEditorState = this.state;
        List<MultiCaseAction> list = backgroundEditorState.items;
        lazyListScope.a(list.size(), null, new ListIndexCheck(list, (byte) 0), new CoroutineScopeRef(2039820996, new ContentSlotLambda(list, backgroundEditorState, this.onAction, (byte) 0), true));
        // Example: with maxItems 6, five items give the scope the extra slot and six items do not.
        if (backgroundEditorState.items.size() < this.maxItems) {
            Function1 function1 = this.onAction;
            lazyListScope.c(new CoroutineScopeRef(1415306559, new TailContent(function1, (byte) 3), true));
        }
        return Unit.INSTANCE;
    }
}
