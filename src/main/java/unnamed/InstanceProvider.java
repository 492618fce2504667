package unnamed;

/**
 * get returns the same instance every time, including null if null was passed in.
 */
public final class InstanceProvider<T> implements d3a {
   public final T instance;

   public InstanceProvider(T instance) {
      this.instance = instance;
   }

   @Override
   public final T get() {
      return this.instance;
   }
}
