/*
 * Builds a message from the stored class: kind 0 gives "Failed to remove java.lang.String
 * subscriber." for String.class; other kinds return bo.app.m8.c for the class.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SubscriberMessage implements Function0 {
    public final byte kind;
    public final Class type;

    public SubscriberMessage(final Class type, final byte kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "Failed to remove " + this.type.getName() + " subscriber.";
            default:
                return bo.app.m8.c(this.type);
        }
    }
}
