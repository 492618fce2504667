/*
 * Applies new source, key, options, extra and args to an ObservableState when invoked. It drops
 * and resets the subscription only when the source or key actually changed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ObservableStateUpdate implements Function0 {
    public final ObservableState target;
    public final Options2 options;
    public final EventRegistry source;
    public final String key;
    public final Object extra;
    public final Object[] args;

    public ObservableStateUpdate(ObservableState target, Options2 options, EventRegistry source, String key, Object extra, Object[] args) {
        this.target = target;
        this.options = options;
        this.source = source;
        this.key = key;
        this.extra = extra;
        this.args = args;
    }

    @Override
    public final Object invoke() {
        boolean update = false;

        // source is compared by reference and key with ObjectUtils.objectEquals. A change to
        // options, extra or args alone never triggers resubscription.
        if (target.source != source) {
            target.source = source;
            update = true;
        }

        if (!ObjectUtils.objectEquals(target.key, key)) {
            target.key = key;
            update = true;
        }

        target.options = options;
        target.extra = extra;
        target.args = args;

        // With no current subscription nothing is reset, even if source or key changed.
        if (target.subscription != null && update) {
            target.subscription.unregister();
            target.subscription = null;
            target.resetSubscription();
        }

        return Unit.INSTANCE;

    }
}
