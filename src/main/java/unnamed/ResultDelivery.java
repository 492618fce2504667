/*
 * Runnable that hands one stored result, which may be null, to a consumer when it runs, for
 * example after being posted to a handler.
 */
package unnamed;

public final class ResultDelivery implements Runnable {
    public final ResultConsumer consumer;
    public final Object result;

    public ResultDelivery(ResultConsumer consumer, Object result) {
        super();
        this.consumer = consumer;
        this.result = result;
    }

    @Override
    public final void run() {
        this.consumer.accept(this.result);
    }
}
