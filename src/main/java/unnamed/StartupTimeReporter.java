/*
 * Builds a deferred message about the time between two nanosecond stamps; mode 0 formats the text
 * inline, and any other mode defers to bo.app.jh.a.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StartupTimeReporter implements Function0 {
    public final byte mode;
    public final long endTime;
    public final long startTime;

    public StartupTimeReporter(byte b, long j, long j2) {
        this.mode = b;
        this.endTime = j;
        this.startTime = j2;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Example: a gap of 2,500,000 ns prints "2 ms / 2500000 nanos", because integer
                // division truncates the millisecond part.
                long j = this.endTime - this.startTime;
                return "Braze SDK loaded in " + (j / 1000000) + " ms / " + j + " nanos";
            default:
                return bo.app.jh.a(this.endTime, this.startTime);
        }
    }
}
