/*
 * Fills a draw state with two actions, each bound to the same pager state and coroutine scope, and
 * returns Unit. The enabled flag picks which pair of state keys is set, either the primary and
 * secondary enabled keys or their disabled counterparts.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ConditionalListenerAction implements Function1 {
    public final boolean enabled;

    public final PagerState viewModel;

    public final CoroutineScope scope;

    @Override
    public final Object invoke(Object p1) {
        DrawState state = (DrawState) p1;
        // Only one pair is written on each call, so keys from the other branch keep whatever value
        // they already held.
        if (this.enabled) {
            // The byte passed to each action object selects its variant, for example 0 and 1 for
            // the two ConditionalBinding uses.
            state.set(StateKey.PRIMARY_ENABLED, new ruleChecks<>(null, new ConditionalBinding(this.viewModel, this.scope, (byte) 0)));
            state.set(StateKey.SECONDARY_ENABLED, new ruleChecks<>(null, new DispatchingAction(this.viewModel, this.scope, (byte) 18)));
        } else {
            state.set(StateKey.PRIMARY_DISABLED, new ruleChecks<>(null, new MultiActionLambda(this.viewModel, this.scope, (byte) 19)));
            state.set(StateKey.SECONDARY_DISABLED, new ruleChecks<>(null, new ConditionalBinding(this.viewModel, this.scope, (byte) 1)));
        }

        return Unit.INSTANCE;
    }

    public ConditionalListenerAction(boolean enabled, PagerState viewModel, CoroutineScope scope) {
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.scope = scope;
    }
}
