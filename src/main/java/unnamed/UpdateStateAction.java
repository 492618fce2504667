/*
 * Holds a palette source, two flags and a callback, and on each call with a controller passes them
 * all to RestyleComponents.palettePicker, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UpdateStateAction implements Function2 {
    public final Function0<Unit> callback;
    public final boolean isEnabled;
    public final boolean isRetry;
    public final ColorPalette2 repository;

    public UpdateStateAction(ColorPalette2 repository, boolean isEnabled, boolean isRetry, Function0<Unit> callback, int changed) {
        this.repository = repository;
        this.isEnabled = isEnabled;
        this.isRetry = isRetry;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object controller, Object changed) {
        MediaController mediaController = (MediaController) controller;
        ((Integer) changed).intValue();
        RestyleComponents.palettePicker(this.repository, this.isEnabled, this.isRetry, this.callback, mediaController, ChangedFlags.update(1));
        return Unit.INSTANCE;
    }
}
