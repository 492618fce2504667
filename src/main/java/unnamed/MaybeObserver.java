/*
 * Callbacks for a source that ends with one value, an error or completion; a receives its
 * Disposable.
 */
package unnamed;

public interface MaybeObserver<T> {

    void onSuccess(T t);

    void onError(Throwable e);

    void a(Disposable d);

    void onComplete();
}
