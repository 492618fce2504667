/*
 * Adapts a Kotlin Function2 so that a call with a composer and an Integer renders
 * RelightComposables.LightChip from the captured arguments and returns Unit. The stored changed
 * value goes in first, while the trailing flags argument is always normalize(1), whatever changed
 * holds.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatingInvoker implements Function2 {
    public final boolean filter;
    public final int changed;
    public final long force;
    public final Function0 transition;
    public final UiModifier transitionSpec;

    public DelegatingInvoker(int changed, long force, boolean filter, Function0 transition, UiModifier transitionSpec, int defaultMask) {
        this.changed = changed;
        this.force = force;
        this.filter = filter;
        this.transition = transition;
        this.transitionSpec = transitionSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = IntUtils.normalize(1);
        RelightComposables.LightChip(this.changed, this.force, this.filter, this.transition, this.transitionSpec, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
