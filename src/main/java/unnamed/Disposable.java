/*
 * A single-method contract for releasing whatever an implementing object holds.
 */
package unnamed;

public interface Disposable {
    public void dispose();
}
