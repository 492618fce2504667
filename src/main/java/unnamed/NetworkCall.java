package unnamed;

/**
 * clone is narrowed to return NetworkCall<T>, so a copy needs no cast.
 */
public interface NetworkCall<T> extends Cloneable {

    /**
     * Cancel this request.
     */
    void cancel();

    /**
     * Creates a copy of this call.
     */
    NetworkCall<T> clone();

    /**
     * Enqueues this call.
     *
     * @param callback to execute when response has content.
     */
    void enqueue(ResponseCallback<T> callback);

    /**
     * Returns whether this call has been executed.
     */
    boolean isExecuted();

    /**
     * Returns the request of this call.
     */
    HttpRequest request();
}
