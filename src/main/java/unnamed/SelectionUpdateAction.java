/*
 * Callback run with a new AudioFileRef. It stores the value as the timeline state's session and as
 * the current selection's source coordinates. When built with selectionMode true, it also adjusts
 * the text selection, refreshes the handle-visibility states, runs SelectionUpdater.update, and
 * may emit the mapped geometry to the state's surface collector. It returns Unit, and all of its
 * effects land on the shared TimelineState and the selection manager.
 */
package unnamed;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionUpdateAction implements Function1 {

    public final TimelineState viewModel;
    public final boolean selectionMode;
    public final AvailabilityProvider flags;
    public final TextFieldSelectionManager selectionState;
    public final TextFieldValue cursorState;
    public final CursorSelectionHandler editorState;

    public SelectionUpdateAction(
            TimelineState viewModel,
            boolean selectionMode,
            AvailabilityProvider flags,
            TextFieldSelectionManager selectionState,
            TextFieldValue cursorState,
            CursorSelectionHandler editorState
    ) {
        this.viewModel = viewModel;
        this.selectionMode = selectionMode;
        this.flags = flags;
        this.selectionState = selectionState;
        this.cursorState = cursorState;
        this.editorState = editorState;
    }

    @Override
    public final Object invoke(Object value) {
        // Input must be an AudioFileRef; anything else fails the cast before any state changes.
        AudioFileRef session = (AudioFileRef) value;

        TimelineState timelineState = viewModel;
        BooleanState booleanState = timelineState.isDragging;

        // The session and source coordinates are stored before the selectionMode check, so they
        // update even when selectionMode is false.
        timelineState.session = session;

        OffsetTransformer transformer = timelineState.getSelection();
        if (transformer != null) {
            transformer.sourceCoords = session;
        }

        if (selectionMode) {
            HandleState mode = timelineState.getMode();
            HandleState selectionMode = HandleState.Selection;
            TextFieldSelectionManager selection = selectionState;
            TextFieldValue offset = cursorState;

            // In Selection mode, the whole text is selected only while isEditing is true and the
            // flags report availability; otherwise the selection collapses.
            if (mode == selectionMode) {
                if (((Boolean) timelineState.isEditing.getValue()).booleanValue() && flags.isAvailable()) {
                    selection.selectAll();
                } else {
                    selection.collapseSelection();
                }

                // Handle visibility is recomputed after selectAll or collapseSelection, so
                // isPlaying and isMuted reflect the selection just set. True is passed for
                // isPlaying and false for isMuted.
                boolean isPlaying = SelectionSupport.isHandleVisible(selection, true);
                timelineState.isPlaying.setValue(isPlaying);

                boolean isMuted = SelectionSupport.isHandleVisible(selection, false);
                timelineState.isMuted.setValue(isMuted);

                // In Selection mode, isDragging comes from the cursor value's selection through
                // Offset.of, not from handle visibility.
                booleanState.setValue(Offset.of(offset.selection));

            } else if (timelineState.getMode() == HandleState.Cursor) {
                booleanState.setValue(SelectionSupport.isHandleVisible(selection, true));
            }

            CursorSelectionHandler editor = editorState;
            // Runs on every call with selectionMode true, whatever the handle mode is.
            SelectionUpdater.update(timelineState, offset, editor);

            // The selection is read afresh, so the emit below sees whatever selection the state
            // holds after the update.
            transformer = timelineState.getSelection();
            if (transformer != null) {
                GatedCollector collector = timelineState.surface;
                // Emission needs a surface, a busy state, an attached source and target
                // coordinates. If any of these is missing, nothing is emitted and no error is
                // raised.
                if (collector != null && timelineState.isBusy()) {
                    AudioFileRef audioFile = transformer.sourceCoords;
                    if (audioFile != null && audioFile.isAttached()) {
                        AudioFileRef targetCoords = transformer.targetCoords;
                        if (targetCoords != null) {
                            LayoutInfo layout = transformer.layout;

                            SourceSelectionFunction selectionFunc =
                                    new SourceSelectionFunction(audioFile, (byte) 5);

                            BoundsRect rect = RectTransforms.transformRect(audioFile);

                            // rect is derived from the source alone, while bounds comes from
                            // mapping the source against targetCoords.
                            BoundsRect bounds = audioFile.mapRect(targetCoords, false);

                            Object delegate = collector.holder.ref.get();
                            // Emits only when the holder's reference still resolves to this same
                            // collector, so a collector whose holder now points elsewhere stays
                            // silent.
                            if (ObjectUtilsKt.objectEquals(delegate, collector)) {
                                collector.collector.emit(
                                        offset,
                                        editor,
                                        layout,
                                        selectionFunc,
                                        rect,
                                        bounds
                                );
                            }
                        }
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
