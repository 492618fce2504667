/*
 * Adapts a Boolean into two static InAppMessageStreamManager calls bound to the stored source.
 * accept() discards the call's result and apply() returns it.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

public final class InAppBooleanHandler implements ValueConsumer, ValueFunction {
    public final MessageSource source;

    public InAppBooleanHandler(MessageSource source) {
        this.source = source;
    }

    @Override
    public void accept(Object obj) {
        InAppMessageStreamManager.G(this.source, (Boolean) obj);
    }

    @Override
    public Object apply(Object obj) {
        return InAppMessageStreamManager.C(this.source, (Boolean) obj);
    }
}
