/*
 * Composable top-bar body for the image editor that draws an optional back button, a spacer, the
 * editor content, a settings button and an apply button, in that order. The back and settings
 * click handlers are kept in the composer's remembered slots and are rebuilt only when the
 * editor-action callback changes. The apply button's flags are derived from the editor UI state
 * each time this body runs.
 */
package unnamed;

public final class ImageEditorTopBarContent implements TriFunction {

    public final boolean showCloseButton;
    public final Lambda1 onEditorAction;
    public final ImageEditorViewModel2.UiState editor;
    public final Lambda0 onApplyClick;

    public ImageEditorTopBarContent(boolean showCloseButton,
            Lambda1 onEditorAction,
            ImageEditorViewModel2.UiState editor,
            Lambda0 onApplyClick) {
        this.showCloseButton = showCloseButton;
        this.onEditorAction = onEditorAction;
        this.editor = editor;
        this.onApplyClick = onApplyClick;
    }

    @Override
    public final Object invoke(Object scope, Object rawComposer, Object changed) {
        VectorTransform receiver;
        UiComposer composer;
        int changedFlags;
        Lambda1 onClickEditorAction;
        receiver = (VectorTransform) scope;
        composer = (UiComposer) rawComposer;
        changedFlags = (Integer) changed;

        // Throws NullPointerException if the receiver scope is null.
        receiver.getClass();
        // When neither bit of 6 is set in the incoming flags, the receiver is checked here: 4 is
        // added if the composer reports it changed, otherwise 2.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(receiver) ? 4 : 2;
        }
        // If shouldExecute returns false, the whole body is skipped and the composer jumps to the
        // end of the group.
        if (!composer.shouldExecute(changedFlags & 1, (changedFlags & 19) != 18)) {
            composer.skipToGroupEnd();
        } else {
            boolean showCloseButton = this.showCloseButton;
            onClickEditorAction = this.onEditorAction;
            UiComposer.Defaults.EmptyState empty = UiComposer.Defaults.EMPTY;
            if (showCloseButton) {
                composer.startReplaceGroup(930561130);

                String resourceString = ComposeHelpers2.getResourceString(composer, com.daltarel.freepik.R.string.accessibility_image_editor_close_prompt);
                boolean changedAction = composer.changed(onClickEditorAction);
                Object closeAction = composer.rememberedValue();
                // A new invoker is built only when the callback changed or nothing was stored yet;
                // otherwise the remembered one is reused across recompositions.
                if (changedAction || closeAction == empty) {
                    closeAction = new EditorActionInvoker(onClickEditorAction, (byte) 7);
                    composer.updateRememberedValue(closeAction);
                }

                ImageEditorPromptKt.iconButton(com.daltarel.freepik.R.drawable.ic_arrow_back_simple, resourceString, (Lambda0) closeAction, null, composer, 0, 8);
                composer.endReplaceGroup();
            } else {
                // The hidden-button branch still opens and closes its own group with a different
                // key, so each branch of the condition has a group.
                composer.startReplaceGroup(930824444);
                composer.endReplaceGroup();
            }

            CursorUtil.spacer(composer, receiver.scale(UiModifier.Companion.INSTANCE, 1f));
            TopBarComposable.content(editor, onClickEditorAction, 0.0F, composer, 0, 4);

            String resourceString2 = ComposeHelpers2.getResourceString(composer, com.daltarel.freepik.R.string.accessibility_image_editor_settings);
            boolean settingsChanged = composer.changed(onClickEditorAction);
            Object settingsAction = composer.rememberedValue();
            if (settingsChanged || settingsAction == empty) {

                settingsAction = new CloseClickAction(onClickEditorAction, (byte) 8);
                composer.updateRememberedValue(settingsAction);
            }

            ImageEditorPromptKt.iconButton(com.daltarel.freepik.R.drawable.ic_settings_v2, resourceString2, (Lambda0) settingsAction, null, composer, 0, 8);

            ImageEditorViewModel2.UiState editor = this.editor;

            EditorLayer layer;
            // Apply is allowed only when the title is not blank, a background is set and the
            // current layer exists and is completed. The && chain stops at the first false, so
            // currentLayer() is never called for a blank title.
            boolean allowApply = (!StringUtils.isBlank(editor.title))
                    && editor.background != null
                    && (layer = editor.currentLayer()) != null && layer.isCompleted();

            boolean enabled = editor.isToolActive();
            boolean canApplyLayer = editor.canApplyLayer();

            ImageEditorPromptKt.applyButton(allowApply, this.onApplyClick, null, 0, enabled, canApplyLayer, composer, 0, 12);
        }

        return UnitResult.INSTANCE;
    }
}
