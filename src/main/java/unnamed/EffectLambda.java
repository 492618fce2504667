/*
 * Keeps one index and, when invoked with a Composer2 and a non-null Integer, calls
 * EffectRunner.render with that index, fixed flags and the composer.
 */
package unnamed;

import kotlin.Unit;

public final class EffectLambda implements SuspendFunction2 {
    public final int index;

    public EffectLambda(int index, int changed) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer2 composer = (Composer2) a;
        ((Integer) b).getClass();
        int p = ComposeChangedFlags.updateChangedFlags(1);
        EffectRunner.render(this.index, p, composer);
        return Unit.INSTANCE;
    }
}
