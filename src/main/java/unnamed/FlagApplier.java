/*
 * Adapts a one-argument function call: it casts the argument to DrawState, null-checks it through
 * getClass, passes it with the stored enabled flag to ImageUploadHelper.applyFlag, and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlagApplier implements Function1 {
    public final boolean enabled;

    public FlagApplier(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1) {
        DrawState drawState = (DrawState) p1;
        drawState.getClass();

        ImageUploadHelper.applyFlag(
                drawState,
                enabled
        );
        return Unit.INSTANCE;
    }
}
