/*
 * Message supplier chosen by kind: it builds or fetches a log string from the held value only when
 * invoked.
 */
package unnamed;

import com.braze.ui.support.UriUtils;

public final class LogMessageInvoker implements e55 {
    public final byte kind;
    public final ValueHolder6 holder;

    public LogMessageInvoker(ValueHolder6 valueHolder6, byte b) {
        this.kind = b;
        this.holder = valueHolder6;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        ValueHolder6 valueHolder6 = this.holder;
        switch (b) {
            // Kinds 0 and 1 cast the held element to String and put it between fixed text, for
            // example "Not passing event with name X to trigger manager".
            case 0:
                return bo.app.p0.a(new StringBuilder("Logged custom event with name "), (String) valueHolder6.element,
                        " was invalid. Not logging custom event to Braze.");
            case 1:
                return bo.app.p0.a(new StringBuilder("Not passing event with name "), (String) valueHolder6.element,
                        " to trigger manager");
            case 2:
                return UriUtils.b(valueHolder6);
            case 3:
                return bo.app.f7.c(valueHolder6);
            case 4:
                return bo.app.f7.a(valueHolder6);
            // Covers kind 5 and every other value not matched above.
            default:
                return bo.app.p4.a(valueHolder6);
        }
    }
}
