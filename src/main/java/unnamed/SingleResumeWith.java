/*
 * Single-value reactive operator that subscribes to its source and switches to a fallback source
 * when the source completes without a value. Values and errors from the source go straight
 * downstream; only completion triggers the switch. The main observer is itself the disposable
 * handed downstream. It holds first the upstream subscription and later the fallback's, so
 * disposing it cancels whichever one is active.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleResumeWith<T> extends TransformingSource<T, T> {
   public final FallbackSingleSource fallback;

   public SingleResumeWith(FallbackSingleSource source, FallbackSingleSource fallback) {
      super(source);
      this.fallback = fallback;
   }

   @Override
   public final void subscribeActual(SingleObserver2<? super T> observer) {
      ResumeMainObserver mainObserver = new ResumeMainObserver<>(observer, this.fallback);
      this.upstream.subscribe(mainObserver);
   }

   public static final class ResumeInnerObserver<T> implements SingleObserver2<T> {
      public final SingleObserver2<? super T> downstream;
      public final SingleResumeWith.ResumeMainObserver parent;

      public ResumeInnerObserver(SingleObserver2 downstream, SingleResumeWith.ResumeMainObserver parent) {
         this.downstream = downstream;
         this.parent = parent;
      }

      @Override
      public final void onComplete() {
         this.downstream.onComplete();
      }

      @Override
      public final void onError(Throwable error) {
         this.downstream.onError(error);
      }

      @Override
      public final void onSubscribe(DisposableRef disposable) {
         // The fallback's subscription goes into the parent's slot, so the handle the downstream
         // holds also cancels the fallback.
         DisposableRefs.setOnce(this.parent, disposable);
      }

      @Override
      public final void onSuccess(T value) {
         this.downstream.onSuccess(value);
      }
   }

   public static final class ResumeMainObserver<T> extends AtomicReference<DisposableRef> implements SingleObserver2<T>, DisposableRef {
      private static final long serialVersionUID = -2223459372976438024L;
      final SingleObserver2<? super T> downstream;
      final ResultSource<? extends T> other;

      public ResumeMainObserver(SingleObserver2 downstream, FallbackSingleSource other) {
         this.downstream = downstream;
         this.other = other;
      }

      @Override
      public final void dispose() {
         DisposableRefs.dispose(this);
      }

      @Override
      public final void onComplete() {
         DisposableRef current = (DisposableRef)this.get();
         // The held reference is cleared by compare-and-set before the fallback is subscribed,
         // which lets the inner observer's setOnce fill the same slot. If the slot was already
         // disposed, the fallback is never subscribed.
         if(current != DisposableRefs.DISPOSED && this.compareAndSet(current, null)) {
            this.other.subscribe(new SingleResumeWith.ResumeInnerObserver<>(this.downstream, this));
         }

      }

      @Override
      public final void onError(Throwable error) {
         this.downstream.onError(error);
      }

      @Override
      public final void onSubscribe(DisposableRef disposable) {
         // Passes itself downstream only the first time a subscription is set.
         if(DisposableRefs.setOnce(this, disposable)) {
            this.downstream.onSubscribe(this);
         }

      }

      @Override
      public final void onSuccess(T value) {
         this.downstream.onSuccess(value);
      }
   }
}
