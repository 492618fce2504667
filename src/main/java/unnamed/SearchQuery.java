/*
 * Extends ks8 with a mutable title string, which starts as null.
 */
package unnamed;

public final class SearchQuery extends ks8 {

    public String title;

}
