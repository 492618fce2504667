/*
 * Holds one static method whose body does nothing.
 */
package unnamed;

public final class NoOp {
   public static void doNothing() {
   }
}
