/*
 * A queue contract whose poll may throw a checked Exception.
 */
package unnamed;

public interface MessageQueue<T> {
    boolean offer(T element);
    T poll() throws Exception;
    boolean isEmpty();
    void clear();
}
