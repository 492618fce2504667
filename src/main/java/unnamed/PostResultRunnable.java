/*
 * Carries one result to one consumer and calls accept with it when run. AsyncResultPoster posts
 * these to a Handler.
 */
package unnamed;

public final class PostResultRunnable implements Runnable {
    public final ResultConsumer consumer;
    public final Object result;

    public PostResultRunnable(final ResultConsumer consumer, final Object result) {
        this.consumer = consumer;
        this.result = result;
    }

    @Override
    public final void run() {
        this.consumer.accept(this.result);
    }
}
