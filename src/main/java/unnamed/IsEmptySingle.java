/*
 * Turns a source into a single Boolean saying whether it produced no value. Each subscriber gets
 * its own IsEmptyObserver subscribed to the source, which reports true on completion, false on a
 * success value, and forwards errors unchanged.
 */
package unnamed;

public final class IsEmptySingle<T> extends SafeObservable<Boolean> implements SingleSource2<Boolean> {
    public final SourceHolder source;

    public static final class IsEmptyObserver<T> implements SingleObserver2<T>, Disposable {
        public final SingleObserver<? super Boolean> downstream;
        public Disposable disposable;

        public IsEmptyObserver(SingleObserver<? super Boolean> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.disposable, disposable)) {
                this.disposable = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void dispose() {
            // The upstream is cancelled first and then replaced by the DISPOSED marker, the same
            // marker every terminal callback sets, so the field records that no live upstream
            // remains.
            this.disposable.dispose();
            this.disposable = DisposableHelper.DISPOSED;
        }

        @Override
        public final void onComplete() {
            this.disposable = DisposableHelper.DISPOSED;
            this.downstream.onSuccess(Boolean.TRUE);
        }

        @Override
        public final void onError(Throwable e) {
            this.disposable = DisposableHelper.DISPOSED;
            this.downstream.onError(e);
        }

        @Override
        public final void onSuccess(T value) {
            // The value only proves the source was not empty; it is dropped and FALSE goes
            // downstream.
            this.disposable = DisposableHelper.DISPOSED;
            this.downstream.onSuccess(Boolean.FALSE);
        }
    }

    public IsEmptySingle(SourceHolder source) {
        this.source = source;
    }

    @Override
    public final SingleCreator fuse() {
        // fuse hands back a SingleCreator over the same source rather than this operator.
        return new SingleCreator(this.source);
    }

    @Override
    public final void subscribeActual(SingleObserver<? super Boolean> observer) {
        IsEmptyObserver isEmptySingleObserver = new IsEmptyObserver(observer);
        this.source.subscribe(isEmptySingleObserver);
    }
}
