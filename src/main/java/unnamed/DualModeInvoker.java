/*
 * Deferred call capturing a bo.app.je instance and a timestamp; when invoked, mode 0 returns the
 * result of je.b and any other mode returns je.a, both given the same two captured values.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DualModeInvoker implements Function0 {
    public final byte mode;
    public final bo.app.je session;
    public final long timestamp;

    public DualModeInvoker(bo.app.je tracker, long timestamp, byte mode) {
        this.mode = mode;
        this.session = tracker;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        long timestamp = this.timestamp;
        bo.app.je tracker = this.session;
        switch (mode) {
            case 0:
                return bo.app.je.b(tracker, timestamp);
            default:
                return bo.app.je.a(tracker, timestamp);
        }
    }
}
