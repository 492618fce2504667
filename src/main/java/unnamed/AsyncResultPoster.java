/*
 * Runs the supplier's load on the current thread, then posts the result through the Handler as a
 * PostResultRunnable, so the consumer receives it on that handler's thread.
 */
package unnamed;

import android.os.Handler;

public final class AsyncResultPoster<T> implements Runnable {
    public AsyncLoader supplier;
    public ResultConsumer consumer;
    public Handler handler;

    @Override
    public final void run() {
        Object result = null;
        try {
            result = supplier.call();
        } catch (final Exception e) {
            // a failed load is delivered as a null result
        }
        ResultConsumer consumer = this.consumer;
        handler.post(new PostResultRunnable(consumer, result));
    }
}
