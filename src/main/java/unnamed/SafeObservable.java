/*
 * Makes subscribe a final wrapper around subscribeActual. A NullPointerException passes through
 * unchanged. Any other Throwable first goes to DispatcherProvider.throwIfFatal and, if that
 * returns, is rethrown as a NullPointerException with the original as its cause.
 */
package unnamed;

public abstract class SafeObservable<T> implements Subscribable<T> {
   @Override
   public final void subscribe(Observer<? super T> observer) {
      try {
         this.subscribeActual(observer);
      } catch (NullPointerException e) {
         throw e;
      } catch (Throwable e) {
         DispatcherProvider.throwIfFatal(e);
         NullPointerException wrapped = new NullPointerException("subscribeActual failed");
         wrapped.initCause(e);
         throw wrapped;
      }
   }

   public abstract void subscribeActual(Observer<? super T> observer);
}
