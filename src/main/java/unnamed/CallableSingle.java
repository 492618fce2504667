/*
 * Turns a Callable into a single-value source. Each subscription gives the observer a no-op
 * disposable handle first, then runs the callable once. It reports the value, completion for null,
 * or the thrown error, and checks the handle before each step so a disposed observer gets nothing.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableSingle<T> extends ValueSource<T> implements Callable<T> {
   public final Callable<? extends T> callable;

   public CallableSingle(Callable<? extends T> callable) {
      this.callable = callable;
   }

   @Override
   public final T call() throws Exception {
      return this.callable.call();
   }

   @Override
   public final void subscribeActual(ValueObserver<? super T> observer) {
      ReferenceHandle<Runnable> handle = new RunnableHandle(FunctionUtils.EMPTY_RUNNABLE);
      observer.onSubscribe(handle);
      // If the observer disposed during onSubscribe, the callable is never run.
      if (!handle.isDisposed()) {
         Object value;
         try {
            value = this.callable.call();
         } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // An error thrown after disposal goes to the global error hook, because the observer
            // no longer accepts signals.
            if (handle.isDisposed()) {
               ErrorHooks.onError(e);
            } else {
               observer.onError(e);
            }

            return;
         }

         if (!handle.isDisposed()) {
            // A null result completes without a value.
            if (value == null) {
               observer.onComplete();
            } else {
               observer.onSuccess((T) value);
            }
         }
      }
   }
}
