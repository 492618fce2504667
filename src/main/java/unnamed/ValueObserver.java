/*
 * Callbacks a source uses to give a subscriber its disposable, values, completion or error.
 */
package unnamed;

public interface ValueObserver<T> {
    void onSubscribe(Disposable disposable);

    void onComplete();

    void onError(Throwable throwable);

    void onNext(T value);
}
