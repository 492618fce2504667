/*
 * Tap handler for a text field. On each ChangeEvent it first deals with focus. Then, if the field
 * is busy and selection is enabled, it either turns the tap into a cursor placement or passes it
 * to the selection manager, depending on the current mode.
 */
package unnamed;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionTapHandler implements Function1 {
    public final TimelineState state;
    public final FocusRequester focusRequester;
    public final boolean focusOnTap;
    public final boolean selectionEnabled;
    public final TextFieldSelectionManager selectionHandler;
    public final OffsetMapping offsetMapping;

    public SelectionTapHandler(TimelineState timelineState, FocusRequester focusRequester, boolean focusOnTap, boolean selectionEnabled, TextFieldSelectionManager textFieldSelectionManager, OffsetMapping offsetMapping) {
        this.state = timelineState;
        this.focusRequester = focusRequester;
        this.focusOnTap = focusOnTap;
        this.selectionEnabled = selectionEnabled;
        this.selectionHandler = textFieldSelectionManager;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final Object invoke(Object event) {
        ChangeEvent changeEvent = (ChangeEvent) event;
        TimelineState timelineState = this.state;
        // A tap while not busy requests focus. A busy field calls onShow only when focusOnTap is
        // false.
        if (!timelineState.isBusy()) {
            this.focusRequester.requestFocus();
        } else if (!this.focusOnTap) {
            StateCallbacks stateCallbacks = timelineState.config;
            if (stateCallbacks != null) {
                stateCallbacks.onShow();
            }
        }
        // Nothing after the focus handling happens unless the field is busy and selection is
        // enabled.
        if (timelineState.isBusy() && this.selectionEnabled) {
            // Outside Selection mode, the tap places the cursor; in Selection mode, the selection
            // manager receives the event unchanged.
            if (timelineState.getMode() != HandleState.Selection) {
                OffsetTransformer selection = timelineState.getSelection();
                // With no selection object, the tap changes nothing further.
                if (selection != null) {
                    long position = changeEvent.packedOffset;
                    ViewBindings stateStore = timelineState.stateStore;
                    // The packed tap position is turned into an index through selection, then
                    // through offsetMapping. packRange(offset0, offset0) gives an empty range at
                    // that point, which goes to zoomHandler with a copy of the current primary
                    // value.
                    int lineIndex = selection.toLineIndex(position, true);
                    int offset0 = this.offsetMapping.transformOffset(lineIndex);
                    this.state.zoomHandler.invoke(TextFieldValue.copyWithDefaults((TextFieldValue) stateStore.primary, null, GenerationUtils.packRange(offset0, offset0), 5));
                    // Cursor mode is set only when the content text is non-empty, so an empty
                    // field keeps its current mode.
                    if (timelineState.host.content.text.length() > 0) {
                        timelineState.mode.setValue(HandleState.Cursor);
                    }
                }
            } else {
                this.selectionHandler.onTap(changeEvent);
            }
        }
        return Unit.INSTANCE;
    }
}
