/*
 * Adds no members; its constructor hands receiver, owner, name, signature and flags to
 * ReflectedPropertyBase.
 */
package unnamed;

public final class ReflectiveCallback extends ReflectedPropertyBase {
   public ReflectiveCallback(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
