/*
 * Combines EventSource of T with Disposable2 and declares nothing further.
 */
package unnamed;

public interface TypedEventSource<T> extends EventSource<T>, Disposable2 {
}
