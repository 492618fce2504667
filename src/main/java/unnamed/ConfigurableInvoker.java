/*
 * Adapts a Kotlin Function2 so that a call with a composer and an Integer re-runs
 * ScaffoldComposables.render with the captured values and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfigurableInvoker implements Function2 {
    public final int changed;
    public final Function0 transition;
    public final UiModifier transitionSpec;
    public final boolean visible;

    public ConfigurableInvoker(int changed, Function0 transition, UiModifier transitionSpec, boolean visible) {
        this.changed = changed;
        this.transition = transition;
        this.transitionSpec = transitionSpec;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 always sets the lowest bit before normalizing, so changed 6 becomes 7 and 7
        // stays 7.
        ScaffoldComposables.render(IntUtils.normalize(this.changed | 1), composer, this.transition, this.transitionSpec, this.visible);
        return Unit.INSTANCE;
    }
}
