/*
 * Declares no members; it only ties superclass lqe to interface dre.
 */
package unnamed;

public abstract class BaseDispatchable extends lqe implements dre {
}
