/*
 * Subscribes to a source and passes a success value straight downstream. On error, it asks
 * nextFunction for a fallback source and subscribes to that instead. The observer is itself the
 * disposable handed downstream. It holds the current upstream disposable in its AtomicReference,
 * so dispose reaches that disposable.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class OnErrorResumeSingle<T> extends SafeObservable<T> {
   public final SafeObservable source;
   public final FunctionUtils.NextFunction nextFunction;

   public OnErrorResumeSingle(SafeObservable source, FunctionUtils.NextFunction nextFunctionInSingle) {
      this.source = source;
      this.nextFunction = nextFunctionInSingle;
   }

   @Override
   public final void subscribeActual(SingleResultObserver<? super T> observer) {
      OnErrorResumeSingle.OnErrorResumeObserver parent = new OnErrorResumeSingle.OnErrorResumeObserver<>(observer, this.nextFunction);
      this.source.subscribe(parent);
   }

   public static final class OnErrorResumeObserver<T> extends AtomicReference<DisposableResource> implements SingleResultObserver<T>, DisposableResource {
      private static final long serialVersionUID = -5314538511045349925L;
      final SingleResultObserver<? super T> downstream;
      final ThrowingFunction2<? super Throwable, ? extends Subscribable<? extends T>> nextFunction;

      public OnErrorResumeObserver(SingleResultObserver actual, FunctionUtils.NextFunction nextFunctionInSingle) {
         this.downstream = actual;
         this.nextFunction = nextFunctionInSingle;
      }

      @Override
      public final void dispose() {
         DisposableUtils.dispose(this);
      }

      @Override
      public final void onError(Throwable e) {
         Subscribable<? extends T> source;
         try {
            // If nextFunction throws or returns null, downstream receives a CompositeException
            // that holds both the original error and the new one, and no fallback is subscribed.
            source = this.nextFunction.apply((Throwable)e);
            ComposeUtils.requireNotNull(source, "The nextFunction returned a null SingleSource.");
         } catch (Throwable ex) {
            DispatcherProvider.throwIfFatal(ex);
            this.downstream.onError(new CompositeException(e, ex));
            return;
         }

         // The fallback is subscribed with a MessageLayoutBinding built from this observer and the
         // downstream observer.
         source.subscribe(new MessageLayoutBinding(this, this.downstream, (byte)8));
      }

      @Override
      public final void onSubscribe(DisposableResource d) {
         // Downstream's onSubscribe runs only when DisposableUtils.setOnce accepts d, and
         // downstream receives this observer rather than d.
         if (DisposableUtils.setOnce(this, d)) {
            this.downstream.onSubscribe(this);
         }
      }

      @Override
      public final void onSuccess(T value) {
         this.downstream.onSuccess((T)value);
      }
   }
}
