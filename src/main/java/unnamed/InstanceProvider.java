/*
 * Provider that returns the constructor's instance unchanged on every get call.
 */
package unnamed;

public final class InstanceProvider<T> implements dagger.internal.Provider<T> {
   public final T instance;

   public InstanceProvider(T instance) {
      this.instance = instance;
   }

   @Override
   public final T get() {
      return this.instance;
   }
}
