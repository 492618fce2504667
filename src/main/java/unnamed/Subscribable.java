/*
 * Single-method source that accepts an RxObserver of T or of any supertype of T.
 */
package unnamed;

public interface Subscribable<T> {
    void subscribe(RxObserver<? super T> observer);
}
