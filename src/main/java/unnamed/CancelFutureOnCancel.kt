package unnamed

import java.util.concurrent.ScheduledFuture

public class CancelFutureOnCancel(val future: ScheduledFuture<*>) : CancelListener {
    /**
     * Passing false lets a task that is already running finish. The throwable is ignored.
     */
    override fun onCancel(e: Throwable?) {
        // Don't interrupt when cancelling future on cancel
        future.cancel(false)
    }

    override fun toString(): String = "CancelFutureOnCancel[$future]"
}
