/*
 * An interface whose default getLabel returns null, so implementers that do not override it supply
 * no label.
 */
package unnamed;

public interface TitleProvider {
    default String getLabel() {
        return null;
    }
}
