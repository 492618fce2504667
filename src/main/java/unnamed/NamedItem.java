/*
 * Declares an item type that, beyond BaseItem, exposes a title string.
 */
package unnamed;

public interface NamedItem extends BaseItem {
    String getTitle();
}
