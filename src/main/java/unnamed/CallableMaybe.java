/*
 * Wraps a Callable as a source of at most one value. Each subscriber gets a handle first. It then
 * gets the callable's result as success, a null result as completion, or the thrown exception as
 * an error.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableMaybe<T> extends FallbackSingleSource<T> implements Callable<T> {
   public final Callable<? extends T> callable;

   public CallableMaybe(Callable<? extends T> callable) {
      this.callable = callable;
   }

   @Override
   public final T call() throws Exception {
      return (T)this.callable.call();
   }

   @Override
   public final void subscribeActual(SingleObserver2<? super T> observer) {
      jba<Runnable> disposable = new awa(ph5.b);
      observer.onSubscribe(disposable);
      if (!disposable.a()) {
         Object value;
         try {
            value = this.callable.call();
            // If a() is true once the call returns, the result is dropped and nothing is
            // signalled.
            if (disposable.a()) {
               return;
            }
         } catch (Throwable error) {
            fu3.m(error);
            // When a() is already true, the error goes to cwa.b instead of the observer.
            if (!disposable.a()) {
               observer.onError(error);
            } else {
               cwa.b(error);
            }
            return;
         }

         if (value == null) {
            observer.onComplete();
         } else {
            observer.onSuccess((T)value);
         }
      }
   }
}
