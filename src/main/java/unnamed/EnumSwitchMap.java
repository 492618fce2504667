/*
 * Declares an empty abstract class with no declared fields or methods.
 */
package unnamed;

public abstract class EnumSwitchMap {
}
