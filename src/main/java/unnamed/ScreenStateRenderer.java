/*
 * Picks which editor-panel function to call for an EditPanel. invoke receives an
 * AdapterItemDelegate, the panel, a ja2 composer and an Integer. It then calls the function that
 * matches the panel, passing the held UiState, the content callback and, for some panels, one of
 * the extra callbacks. Every branch calls composer.K with its own constant before its work and
 * composer.D after it. A panel that matches no branch ends in throwNoWhenBranchMatched.
 */
package unnamed;

import kotlin.Unit;

public final class ScreenStateRenderer implements QuadFunction {
    public final g55 content;
    public final ImageEditorViewModel2.UiState state;
    public final e55 onRetry;
    public final e55 onCancel;
    public final e55 onSelect;
    public final e55 onDismiss;

    /**
     * The parameter order differs from the field order: the four callbacks come first, then
     * content, then the state.
     */
    public ScreenStateRenderer(e55 onRetry, e55 onCancel, e55 onSelect, e55 onDismiss, g55 function1, ImageEditorViewModel2.UiState uiState) {
        this.content  = function1;
        this.state    = uiState;
        this.onRetry  = onRetry;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override // unnamed.QuadFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AdapterItemDelegate adapterItemDelegate = (AdapterItemDelegate) obj;
        EditPanel editPanel = (EditPanel) obj2;
        ja2 composer = (ja2) obj3;
        int intValue = ((Integer) obj4).intValue();
        // These calls only throw NullPointerException on a null delegate or panel; the delegate
        // and the trailing Integer feed nothing else here.
        adapterItemDelegate.getClass();
        editPanel.getClass();
        // CollapsedToolBar is matched with instanceof because it carries a tool; every other panel
        // is compared with equals against a singleton INSTANCE.
        if (editPanel instanceof EditPanel.CollapsedToolBar) {
            composer.K(-1641613530);
            EditJobType editJobType = ((EditPanel.CollapsedToolBar) editPanel).tool;
            boolean contentChanged = composer.J(this.content);
            Object onClick = composer.u();
            Object obj5 = ja2.a.a;
            // The stored click action is reused unless J returns true for content or u returns
            // ja2.a.a. In either of those cases a new CloseClickAction wrapping content with id 13
            // is built and passed to p.
            if (contentChanged || onClick == obj5) {
                onClick = new CloseClickAction(this.content, (byte) 13);
                composer.p(onClick);
            }
            EditorToolbarsKt.CollapsedToolbar(editJobType, (e55) onClick, null, composer, 0);
            composer.D();
        } else {
            if (editPanel.equals(EditPanel.MenuPanel.INSTANCE)) {
                composer.K(649793003);
                boolean flipped = this.state.flipped;
                EditJobType editJobType2 = this.state.selectedTool;
                ImageEditorViewModel2.UiState uiState = this.state;
                EditorVersion currentVersion = uiState.getCurrentVersion();

                // The completed flag is false when there is no current version, and otherwise
                // comes from isCompleted.
                EditorToolbarsKt.ToolMenu(flipped, editJobType2, this.content, null, currentVersion != null && currentVersion.isCompleted(), composer, 0);

                composer.D();
            } else {
                if (editPanel.equals(EditPanel.PromptPanel.INSTANCE)) {
                    composer.K(-1641591895);
                    // Only the prompt panel receives onRetry; the background panel receives
                    // onCancel, and the restyle panel receives onSelect and onDismiss.
                    ImageEditorPromptKt.referencePanel(this.state, this.content, this.onRetry, null, composer, 0);
                    composer.D();
                } else if (editPanel.equals(EditPanel.RetouchPanel.INSTANCE)) {
                    composer.K(-1641585263);
                    RetouchPanel.RetouchEditor(this.state, this.content, null, composer, 0);
                    composer.D();
                } else if (editPanel.equals(EditPanel.ResizePanel.INSTANCE)) {
                    composer.K(-1641580400);
                    ReferenceComponentsKt.ResizeEditor(this.state, this.content, null, composer, 0);
                    composer.D();
                } else if (editPanel.equals(EditPanel.BackgroundPanel.INSTANCE)) {
                    composer.K(-1641575369);
                    BackgroundEditorPanels.ModeSelector(this.state, this.content, this.onCancel, null, composer, 0);
                    composer.D();
                } else if (editPanel.equals(EditPanel.RestylePanel.INSTANCE)) {
                    composer.K(-1641568177);
                    RestyleComponents.modeTabs(this.state, this.content, this.onSelect, this.onDismiss, null, composer, 0);
                    composer.D();
                } else if (editPanel.equals(EditPanel.SkinEnhancerPanel.INSTANCE)) {
                    composer.K(-1641559210);
                    SheetContent.SkinEnhancerEditor(this.state, this.content, null, composer, 0);
                    composer.D();
                } else if (editPanel.equals(EditPanel.UpscalePanel.INSTANCE)) {
                    composer.K(-1641554159);
                    UpscalerScreens.UpscalerContent(this.state, this.content, null, composer, 0);
                    composer.D();
                } else if (editPanel.equals(EditPanel.AdjustPanel.INSTANCE)) {
                    composer.K(-1641549296);
                    AdjustPanelKt.AdjustPanel(this.state, this.content, null, composer, 0);
                    composer.D();
                } else if (editPanel.equals(EditPanel.ChangeCameraPanel.INSTANCE)) {
                    composer.K(-1641544266);
                    CameraEditorPanels.cameraControls(this.state, this.content, null, composer, 0);
                    composer.D();
                } else if (editPanel.equals(EditPanel.RelightPanel.INSTANCE)) {
                    composer.K(-1641539215);
                    RelightComposables.LightEditor(this.state, this.content, null, composer, 0);
                    composer.D();
                } else {
                    // The unmatched case still makes its own K and D calls before throwing, and
                    // returns null instead of Unit.INSTANCE.
                    composer.K(-1641613415);
                    composer.D();
                    PaddingInsetsListener2.throwNoWhenBranchMatched();
                    return null;
                }
            }
        }
        // Every handled panel ends here with Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
