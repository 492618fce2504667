/*
 * Callback interface whose one method, apply, takes no arguments and returns nothing.
 */
package unnamed;

public interface Applier {
    void apply();
}
