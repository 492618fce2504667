/*
 * Turns a variant byte fixed at construction into one editor event, which is passed to callback
 * each time invoke() runs. One class thus covers many fixed editor actions without any other
 * state.
 */
package unnamed;

import kotlin.Unit;

/**
 * Zero-argument action that sends one fixed editor event to callback, picked by variant. Every
 * branch returns the same Unit.INSTANCE result, so callers get nothing back from it.
 */
public final class EditorActionInvoker implements e55 {
    // Selects which editor event invoke() sends
    public final byte variant;
    /**
     * Receives every event. A null callback makes every variant throw NullPointerException.
     */
    public final g55 callback;

    public EditorActionInvoker(g55 function1, byte b) {
        this.variant = b;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Several variants send the same event: 6, 7, 16 and 17 all close the tool, and 3 and 12
        // both toggle the settings menu.
        switch (this.variant) {
            case 0:
                // Sends a tint selection carrying null rather than a color.
                this.callback.invoke(new ImageEditorViewModel.EditorEvent.AdjustTintColorSelected(null));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(ImageEditorViewModel.EditorEvent.ResetAdjust.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(new ImageEditorViewModel.EditorEvent.BackgroundModeChanged(BackgroundMode.REPLACE));
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(ImageEditorViewModel.EditorEvent.ToggleSettingsMenu.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(new ImageEditorViewModel.EditorEvent.ColorFillModeChanged(ColorFillMode.SOLID));
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(new ImageEditorViewModel.EditorEvent.BackgroundModeChanged(BackgroundMode.COLOR));
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(ImageEditorViewModel.EditorEvent.CloseTool.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(ImageEditorViewModel.EditorEvent.CloseTool.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                // Only collapsing is offered here; no variant sends false.
                this.callback.invoke(new ImageEditorViewModel.EditorEvent.SetToolBoxCollapsed(true));
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(ImageEditorViewModel.EditorEvent.RetryAnalysis.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(ImageEditorViewModel.EditorEvent.ToggleClickableAreas.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(ImageEditorViewModel.EditorEvent.DeleteSelectedRelightLight.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(ImageEditorViewModel.EditorEvent.ToggleSettingsMenu.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(new ImageEditorViewModel.EditorEvent.RestyleModeChanged(RestyleMode.STYLE));
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(ImageEditorViewModel.EditorEvent.ApplyRestyle.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(new ImageEditorViewModel.EditorEvent.RetouchModeChanged(RetouchMode.REPLACE));
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(ImageEditorViewModel.EditorEvent.CloseTool.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(ImageEditorViewModel.EditorEvent.CloseTool.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                // Variants 18 and 19 differ only in the tab mode: CREATIVE here, PRECISION in 19.
                this.callback.invoke(new ImageEditorViewModel.EditorEvent.UpscaleTabChanged(EnhanceMode.CREATIVE));
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(new ImageEditorViewModel.EditorEvent.UpscaleTabChanged(EnhanceMode.PRECISION));
                return Unit.INSTANCE;
            // Variants above 19 and all negative bytes send ApplyUpscale.
            default:
                this.callback.invoke(ImageEditorViewModel.EditorEvent.ApplyUpscale.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
