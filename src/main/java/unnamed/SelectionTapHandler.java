package unnamed;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles a tap on the text field: focus first, then cursor placement or selection.
 */
public final class SelectionTapHandler implements Function1 {
    public final TimelineState state;
    public final FocusManager focusManager;
    public final boolean focusOnTap;
    public final boolean selectionEnabled;
    public final TextFieldSelectionManager selectionHandler;
    public final OffsetMapping offsetMapping;

    public SelectionTapHandler(TimelineState timelineState, FocusManager focusManager, boolean focusOnTap, boolean selectionEnabled, TextFieldSelectionManager textFieldSelectionManager, OffsetMapping offsetMapping) {
        this.state = timelineState;
        this.focusManager = focusManager;
        this.focusOnTap = focusOnTap;
        this.selectionEnabled = selectionEnabled;
        this.selectionHandler = textFieldSelectionManager;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final Object invoke(Object event) {
        ChangeEvent changeEvent = (ChangeEvent) event;
        TimelineState timelineState = this.state;
        // A tap while not busy clears focus. A busy field calls onShow only when focusOnTap is
        // false.
        if (!timelineState.isBusy()) {
            FocusManager.clearFocus(this.focusManager);
        } else if (!this.focusOnTap) {
            StateCallbacks stateCallbacks = timelineState.config;
            if (stateCallbacks != null) {
                stateCallbacks.onShow();
            }
        }
        // Cursor and selection handling runs only for a busy field with selection enabled.
        if (timelineState.isBusy() && this.selectionEnabled) {
            if (timelineState.getMode() != HandleState.Selection) {
                OffsetTransformer selection = timelineState.getSelection();
                if (selection != null) {
                    long position = changeEvent.packedOffset;
                    ViewBindings stateStore = timelineState.stateStore;
                    // The tap position goes through selection first, then through offsetMapping,
                    // to get the text offset.
                    int lineIndex = selection.toLineIndex(position, true);
                    int offset0 = this.offsetMapping.transformOffset(lineIndex);
                    // A collapsed range (offset0, offset0) places the cursor without selecting
                    // anything.
                    this.state.zoomHandler.invoke(TextFieldValue.copyWithDefaults((TextFieldValue) stateStore.primary, null, GenerationUtils.packRange(offset0, offset0), 5));
                    // Empty text stays out of Cursor mode.
                    if (timelineState.host.content.text.length() > 0) {
                        timelineState.mode.setValue(HandleState.Cursor);
                    }
                }
            } else {
                // In Selection mode the selection manager handles the tap instead of moving the
                // cursor.
                this.selectionHandler.onTap(changeEvent);
            }
        }
        return Unit.INSTANCE;
    }
}
