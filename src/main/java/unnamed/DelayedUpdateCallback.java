/*
 * Renders through ComposeUpdater.render with the stored float factor and no-argument callback when
 * invoked with a Composer2 and an Integer, passing a flags value from ComposeChangedFlags.p(1),
 * then returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DelayedUpdateCallback implements SuspendFunction2 {
    public final float factor; public final NoArgFunction callback;

    public DelayedUpdateCallback(float factor, int i, NoArgFunction callback) {
        this.factor = factor; this.callback = callback;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer2 = (Composer2) obj; ((Integer) obj2).getClass(); int p = ComposeChangedFlags.p(1); ComposeUpdater.render(this.factor, this.callback, composer2, p);
        return Unit.INSTANCE;
    }
}
