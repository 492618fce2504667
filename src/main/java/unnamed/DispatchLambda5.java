/*
 * Holds a UI state, an action callback and a modifier, and renders one of four panels with them
 * when invoked. The byte $arity chooses the panel. The first argument is the composer and the
 * second is ignored. Each panel receives the same three stored values in the same order, so every
 * target must accept that signature.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class DispatchLambda5 implements BinaryFunction {
    /**
     * Callback handed unchanged to whichever panel is rendered.
     */
    public final UnaryFunction $arg2;
    // selects which of the grouped composable calls invoke() runs
    public final byte $arity;
    public final Modifier $modifier;
    public final ImageEditorViewModel2.UiState $selectedState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.$arity;
        UiComposer composer = (UiComposer) obj;
        switch (b) {
            case 0:
                CameraEditorPanels.cameraControls(this.$selectedState, this.$arg2, this.$modifier, composer, ComposeFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 1:
                // This case passes 385 to updateChangedFlags, where the other three cases pass 1.
                SelectionHandles.FrameButton(this.$selectedState, this.$arg2, this.$modifier, composer, ComposeFlags.updateChangedFlags(385));
                return UnitValue.INSTANCE;
            case 2:
                ReferenceComponentsKt.ReferenceSection(this.$selectedState, this.$arg2, this.$modifier, composer, ComposeFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            default:
                SheetContent.SheetBody(this.$selectedState, this.$arg2, this.$modifier, composer, ComposeFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
        }
    }

    public DispatchLambda5(ImageEditorViewModel2.UiState state, UnaryFunction onAction, Modifier modifier, int changed, byte b) {
        this.$arity = b;
        this.$selectedState = state;
        this.$arg2 = onAction;
        this.$modifier = modifier;
    }
}
