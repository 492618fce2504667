/*
 * Receives values, an error or completion from a source, and a disposable when the subscription
 * starts.
 */
package unnamed;

public interface RxObserver<T> {
    void onComplete();

    void onError(Throwable error);

    void onNext(T value);

    void onSubscribe(Disposable2 disposable);
}
