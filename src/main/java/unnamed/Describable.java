/*
 * The default describe() returns null unless an implementing class overrides it.
 */
package unnamed;

public interface Describable {
    default String describe() {
        return null;
    }
}
