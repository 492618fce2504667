/*
 * Composable-style toolbar body, invoked with a layout scope, a composer and change flags. It may
 * draw a back button, then a weighted spacer, the editor panels for the sheet state, a settings
 * button and a toggle whose enabled states come from the sheet state. Both button actions are
 * cached in the composer's remembered slots and rebuilt only when viewModel changes. When the
 * composer reports nothing to execute, the whole group is skipped.
 */
package unnamed;

import com.daltarel.freepik.R;
import kotlin.Unit;

public final class EditorToolbarContent implements Function3 {
    public final boolean showClose;
    public final OneArgFunction viewModel;
    public final ImageEditorViewModel.EditState sheetState;
    public final NoArgFunction onAction;

    public EditorToolbarContent(
        boolean showClose,
        OneArgFunction viewModel,
        ImageEditorViewModel.EditState sheetState,
        NoArgFunction onAction
    ) {
        this.showClose = showClose;
        this.viewModel = viewModel;
        this.sheetState = sheetState;
        this.onAction = onAction;
    }


    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        LayoutScope expandedEditorCollapsedLayout = (LayoutScope) o;
        Composer2 composer = (Composer2) o2;
        int i = (Integer) o3;
        expandedEditorCollapsedLayout.getClass();
        // When the caller left the bits of mask 6 unset, the flags are completed here: 4 if the
        // scope changed since the last run, 2 otherwise. The result then feeds the shouldExecute
        // decision.
        if ((i & 6) == 0) {
            if (composer.changed(expandedEditorCollapsedLayout)) {
                i |= 4;
            } else {
                i |= 2;
            }
        }
        if (composer.shouldExecute(i & 1, (i & 19) != 18)) {
            // Sentinel the composer returns for a remembered slot that was never written, used
            // below to detect the first run.
            Object empty = Composer2.Companion.EMPTY;
            if (showClose) {
                composer.startReplaceableGroup(930561130);
                String accessibilityCloseAction = CountUtils.stringResource(
                        composer,
                        R.string.accessibility_image_editor_close_prompt
                );
                boolean changedInvalidate = composer.changed(viewModel);
                Object closeAction = composer.rememberedValue();
                // Rebuilt when viewModel changed or nothing is stored yet, so later recompositions
                // reuse the same close action instance.
                if (changedInvalidate || closeAction == empty) {
                    closeAction = new ToolbarCloseAction(viewModel, (byte) 5);
                    composer.updateRememberedValue(closeAction);
                }
                EffectRunner.runIconButton(
                        R.drawable.ic_arrow_back_simple,
                        accessibilityCloseAction,
                        (NoArgFunction) closeAction,
                        null,
                        composer,
                        0,
                        8
                );
                composer.endReplaceableGroup();
            } else {
                // The else branch still opens and closes a group under a different key, so the
                // composer can tell the two branches apart when showClose changes.
                composer.startReplaceableGroup(930824444);
                composer.endReplaceableGroup();
            }
            CountUtils.spacer(
                    composer,
                    expandedEditorCollapsedLayout.weight(Modifier.Companion.INSTANCE, 1.0f, true)
            );
            EditorPanels.show(sheetState, viewModel, 0.0f, composer, 0, 4);
            String settingsLabel = CountUtils.stringResource(
                    composer,
                    R.string.accessibility_image_editor_settings
            );
            boolean viewModelInvalidate = composer.changed(viewModel);
            Object settingsAction = composer.rememberedValue();
            if (viewModelInvalidate || settingsAction == empty) {
                settingsAction = new LambdaStubI(viewModel, (byte) 6);
                composer.updateRememberedValue(settingsAction);
            }
            EffectRunner.runIconButton(
                    R.drawable.ic_settings_v2,
                    settingsLabel,
                    (NoArgFunction) settingsAction,
                    null,
                    composer,
                    0,
                    8
            );
            EditVersion editGroup;
            // True only when the label is non-empty, adjustControls is set and the current layer
            // exists and is ready. The checks short-circuit, so with an empty label currentLayer()
            // is never called.
            boolean isDescriptionApplying = (
                    !StringUtils2.isNullOrEmpty(sheetState.label) &&
                            sheetState.adjustControls != null &&
                            (editGroup = sheetState.currentLayer()) != null && editGroup.isReady()
                    );
            boolean isUndoEnabled = sheetState.isValid();
            boolean isRedoEnabled = sheetState.isPreviewable();
            // onAction is passed through directly, unlike the two button actions, which go through
            // remembered slots.
            EffectRunner.runToggle(
                    isDescriptionApplying,
                    onAction,
                    null,
                    0,
                    isUndoEnabled,
                    isRedoEnabled,
                    composer,
                    0,
                    12
            );
        } else {
            // Nothing is drawn or remembered on this path; the composer jumps past the group
            // recorded earlier.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
