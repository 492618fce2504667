/*
 * Shared empty source: subscribers receive a disposable, then completion, and never a value, while
 * call reports null.
 */
package unnamed;

public final class EmptyCallableObservable extends Observable<Object> implements ScalarSource<Object> {
    public static final EmptyCallableObservable INSTANCE = new EmptyCallableObservable();

    @Override // unnamed.ScalarSource
    public final Object call() {
        return null;
    }

    @Override // unnamed.Observable
    public final void subscribeActual(RxObserver<? super Object> rxObserver) {
        // onSubscribe is delivered before onComplete.
        rxObserver.onSubscribe(EmptyDisposable.INSTANCE);
        rxObserver.onComplete();
    }
}
