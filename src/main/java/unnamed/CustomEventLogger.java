/*
 * Lazy log-message supplier whose kind byte picks the text: kind 0 builds a fixed
 * invalid-properties message around the event name in the shared holder, and any other kind
 * delegates to a helper that formats the holder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CustomEventLogger implements Function0 {
    public final byte kind;
    public final ValueHolder6 nameRef;

    public CustomEventLogger(ValueHolder6 valueHolder6, byte b) {
        this.kind = b;
        this.nameRef = valueHolder6;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        ValueHolder6 valueHolder6 = this.nameRef;
        switch (b) {
            case 0:
                return bo.app.p0.a(new StringBuilder("Custom event with name "), (String) valueHolder6.element, " logged with invalid properties. Not logging custom event to Braze.");
            default:
                return bo.app.f7.b(valueHolder6);
        }
    }
}
