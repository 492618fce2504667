/*
 * Stores the arguments of one TimedCallbackContentKt.TimedCallbackContent call and replays it when
 * invoked, taking the MediaController from p0. p1 is only null-checked, and the last argument is
 * always IntUtils.sourceKey(1).
 */
package unnamed;

import kotlin.Unit;

public final class TimedCallback2 implements u55 {
    public final long startTime;
    public final e55 block;
    public final boolean enabled;
    public final boolean active;

    public TimedCallback2(long startTime, e55 block, boolean enabled, boolean active, int unused) {
        this.startTime = startTime;
        this.block = block;
        this.enabled = enabled;
        this.active = active;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        MediaController mediaController = (MediaController) p0;
        ((Integer) p1).getClass();
        int sourceKey1 = IntUtils.sourceKey(1);
        TimedCallbackContentKt.TimedCallbackContent(startTime, block, enabled, active, mediaController, sourceKey1);
        return Unit.INSTANCE;
    }
}
