/*
 * Adapts a SwitchLambda3 to ValueListener by passing each received value to the delegate
 * unchanged.
 */
package unnamed;

import java.time.format.DateTimeFormatter;

public final class ForwardingConsumer implements ValueListener {
    public final SwitchLambda3 delegate;

    public ForwardingConsumer(SwitchLambda3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onValue(Object newValue) {
        DateTimeFormatter fmt = CreationsColumnSelectorFragment.DATE_FORMATTER;
        delegate.invoke(newValue);
    }
}
