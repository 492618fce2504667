/*
 * Two-argument callback that takes a UiComposer and an Integer, re-runs
 * ImageEditorPromptKt.referenceList with the items, selected ids, callbacks and modifier captured
 * at construction, and returns UnitValue.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Set;

public final class ComposeBlockWrapper implements Callback2 {
    public final List items;
    public final Callback1 onAction;
    public final Function0 onSelect;
    public final Set selectedIds;
    public final Modifier state;
    public final int changedFlags;

    public ComposeBlockWrapper(List items, Set selectedIds, Function0 onSelect, Callback1 onAction, Modifier state, int changedFlags) {
        this.items = items;
        this.selectedIds = selectedIds;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked; instead, the stored flags get their lowest
        // bit set before IntUtils.updateChangedFlags, so changedFlags 6 is passed on as 7.
        int i = this.changedFlags | 1;
        ImageEditorPromptKt.referenceList(this.items, this.selectedIds, this.onSelect, this.onAction, this.state, composer, IntUtils.updateChangedFlags(i));
        return UnitValue.INSTANCE;
    }
}
