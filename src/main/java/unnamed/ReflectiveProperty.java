/*
 * Binds a reflective accessor to an instance, class, identifier, full class name and degree count
 * by passing each to the parent.
 */
package unnamed;

public class ReflectiveProperty extends ReflectiveAccessor {

   public ReflectiveProperty(Object instance, Class clazz, String identifier, String fullClass, int degrees) {
      super(instance, clazz, identifier, fullClass, degrees);
   }

   @Override
   public Object get() {

      this.getGetter();

      throw null;
   }
}
