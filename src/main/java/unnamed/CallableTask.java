/*
 * Calls a loader on whatever thread runs this task, then posts a ResultDelivery to the handler so
 * the consumer gets the value on the handler's thread. The value is null if the call threw.
 */
package unnamed;

import android.os.Handler;

public final class CallableTask<T> implements Runnable {
    public LoaderCallable callable;
    public ResultConsumer consumer;
    public Handler handler;

    @Override
    public final void run() {
        Object result = null;
        try {
            result = this.callable.call();
        }
        catch(Exception e) {
            // a failed call is delivered as null
        }

        this.handler.post(new ResultDelivery(this.consumer, result));
    }
}
