/*
 * Composable body that reads the current editor UI state and forwards its bitmaps, brush and
 * analysis flags to EditorPanels.ImageContent, together with the captured painter state, tool flag
 * and both callbacks.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapDrawLambda implements Lambda2 {
    public final EditorVersion painterState;
    public final boolean toolsEnabled;
    public final ImageEditorViewModel2.UiState state;
    public final Lambda2 imageContent;
    public final Lambda0 onErrorIntensity;

    public BitmapDrawLambda(EditorVersion painterState, boolean toolsEnabled, ImageEditorViewModel2.UiState state, Lambda2 imageContent, Lambda0 onErrorIntensity) {
        this.painterState = painterState;
        this.toolsEnabled = toolsEnabled;
        this.state = state;
        this.imageContent = imageContent;
        this.onErrorIntensity = onErrorIntensity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposerImpl composer = (ComposerImpl) p1;
        int changed = (Integer) p2;
        // When the composer reports that this group need not run, skipToGroupEnd keeps the
        // previous output and ImageContent is not called.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2))
        {
            ImageEditorViewModel2.UiState uiState = this.state;
            Bitmap originalBitmap = uiState.originalBitmap;
            Bitmap overlay = uiState.clickableAreasOverlay;
            // The overlay is only passed on while it is visible.
            Bitmap visibleOverlay = !uiState.overlayVisible ? null : overlay;
            EditImageSize brush = uiState.brush;
            boolean analyzing = uiState.analyzing;
            boolean analyzingError = uiState.analyzingError;

            EditorPanels.ImageContent(painterState, toolsEnabled, originalBitmap, visibleOverlay, brush, analyzing, analyzingError, imageContent, onErrorIntensity, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // The unit value is returned whether the body ran or was skipped.
        return UnitValue.INSTANCE;
    }
}
