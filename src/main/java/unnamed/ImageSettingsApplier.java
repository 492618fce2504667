/*
 * Callback that hands a DrawState, together with the flag fixed at construction, to
 * ImageUploadHelper.applyEnabled and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageSettingsApplier implements Function1 {
    public final boolean enabled;

    public ImageSettingsApplier(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawState drawState = (DrawState) obj;
        // Fails with NullPointerException on a null state before the helper is called.
        drawState.getClass();
        ImageUploadHelper.applyEnabled(drawState, this.enabled);
        return Unit.INSTANCE;
    }
}
