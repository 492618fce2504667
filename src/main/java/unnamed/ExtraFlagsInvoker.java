/*
 * Holds a UI state, a callback, a modifier, an int and a byte selector. Its two-argument invoke
 * uses the first argument as the composer and renders the camera slider when the selector is 0, or
 * the relight settings for any other selector.
 */
package unnamed;

import kotlin.Unit;

public final class ExtraFlagsInvoker implements u55 {
    public final byte CheckResult;
    public final ImageEditorViewModel2.UiState MatrixTransform;
    public final gx7 TextStyleTest;
    public final int hashCode;
    public final g55 valueOf;

    public ExtraFlagsInvoker(ImageEditorViewModel2.UiState uiState, g55 callback, gx7 modifier, int i, byte b) {
        this.CheckResult = b;
        this.MatrixTransform = uiState;
        this.valueOf = callback;
        this.TextStyleTest = modifier;
        this.hashCode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.CheckResult;
        ja2 composer = (ja2) obj;
        ((Integer) obj2).getClass();
        switch (b) {
            case 0:
                // Bit 0 of the stored int is forced on before uc9.l, so 6 becomes 7 while 7 stays
                // 7.
                int flags = uc9.l(this.hashCode | 1);
                CameraEditorPanels.cameraSlider(this.MatrixTransform, this.valueOf, this.TextStyleTest, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = uc9.l(this.hashCode | 1);
                RelightComposables.LightSettings(this.MatrixTransform, this.valueOf, this.TextStyleTest, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
