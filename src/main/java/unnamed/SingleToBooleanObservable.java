/*
 * Turns a MaybeSource into a single Boolean result: subscribing attaches a BooleanObserver to the
 * source, which translates the source's terminal signal into one downstream signal. Errors pass
 * through unchanged. get offers the same check as an IsEmptyMaybe over the same source.
 */
package unnamed;

public final class SingleToBooleanObservable<T> extends SafeObservable<Boolean> implements ResultProvider<Boolean> {
   public final MaybeSource source;

   public SingleToBooleanObservable(MaybeSource source) {
      this.source = source;
   }

   @Override
   public final IsEmptyMaybe get() {
      return new IsEmptyMaybe<>(this.source);
   }

   @Override
   public final void subscribeActual(SingleObserver<? super Boolean> observer) {
      this.source.subscribe(new BooleanObserver<>(observer));
   }

   // Emits true when the source completes empty, false when it emits a value.
   public static final class BooleanObserver<T> implements SingleSource<T>, Disposable {
      public Disposable upstream;
      public final SingleObserver<? super Boolean> downstream;

      public BooleanObserver(SingleObserver<? super Boolean> downstream) {
         this.downstream = downstream;
      }

      @Override
      public final void subscribe(Disposable disposable) {
         // Downstream is told of the subscription only when validate accepts the new disposable.
         if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
         }

      }

      @Override
      public final void dispose() {
         this.upstream.dispose();
         // After disposing, upstream holds the DISPOSED marker rather than the old disposable.
         this.upstream = DisposableHelper.DISPOSED;
      }

      @Override
      public final void onComplete() {
         // Each terminal path marks upstream DISPOSED before signalling downstream, and each sends
         // exactly one signal.
         this.upstream = DisposableHelper.DISPOSED;
         this.downstream.onSuccess(true);
      }

      @Override
      public final void onError(Throwable error) {
         this.upstream = DisposableHelper.DISPOSED;
         this.downstream.onError(error);
      }

      @Override
      public final void onSuccess(T value) {
         this.upstream = DisposableHelper.DISPOSED;
         // The value itself is discarded; only its arrival matters.
         this.downstream.onSuccess(false);
      }
   }
}
