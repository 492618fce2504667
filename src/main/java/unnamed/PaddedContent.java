/*
 * Compose content lambda that draws an animated panel background inside a modifier chain built
 * from the stored padding, and skips drawing when the composer reports nothing changed.
 */
package unnamed;

import kotlin.Unit;

public final class PaddedContent implements QuadFunction {
    public final float padding;

    public PaddedContent(float padding) {
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        UiComposer uiComposer = (UiComposer) composer;
        // Only bits 0 and 7 of the change flags matter here, e.g. flags 128 give false for the
        // second argument, while 129 or 0 give true.
        int flags = (Integer) changed;
        // Draws unless nothing changed and the composer may skip
        if (uiComposer.shouldRun(flags & 1, (flags & 0x81) != 128)) {
            // The padding field is the only value read from this instance; the chain is clipped
            // with rounded corners of 8 before drawing.
            PanelBackgroundKt.AnimatedPanelBackground(Util.clip(androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.b.d(UiModifier.Companion.INSTANCE, 1.0F),
                    padding), CornerShapes.rounded(8.0F)), uiComposer, 0);
        } else {
            uiComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
