/*
 * Adapts a result source to a single-value source: each subscription wraps the downstream observer
 * in a DisposingObserver and hands it to the source's onResult. The wrapper passes onSubscribe on
 * only when DisposableHelper.validate accepts the new disposable, and it marks the upstream as
 * DISPOSED once completion or an error has been forwarded.
 */
package unnamed;

public final class SourceObservable<T> extends FallbackSingleSource<T> {
    public final ResultCallback2 source;

    public SourceObservable(ResultSource resultSource) {
        this.source = resultSource;
    }

    @Override // unnamed.FallbackSingleSource
    public final void subscribeActual(SingleObserver2<? super T> singleObserver) {
        // A new wrapper is made for each subscriber, so subscribers never share upstream state.
        this.source.onResult(new DisposingObserver(singleObserver));
    }

    public static final class DisposingObserver<T> implements ResultObserver, Disposable {
        public Disposable upstream;
        public final SingleObserver2<? super T> downstream;

        public DisposingObserver(SingleObserver2<? super T> singleObserver2) {
            this.downstream = singleObserver2;
        }

        @Override // unnamed.ResultObserver
        public final void onSubscribe(Disposable disposable) {
            // Only when validation passes is the upstream stored and the downstream handed this
            // wrapper as its Disposable.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // unnamed.Disposable
        public final void dispose() {
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override // unnamed.ResultObserver
        public final void onComplete() {
            // The upstream reference is replaced before forwarding, so a later dispose acts on
            // DISPOSED rather than the finished upstream.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }

        @Override // unnamed.ResultObserver
        public final void onError(Throwable th) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(th);
        }
    }
}
