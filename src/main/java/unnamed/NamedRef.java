/*
 * An immutable pair of a RefTarget and a name.
 */
package unnamed;

public final class NamedRef {
    public final RefTarget target;
    public final String name;

    public NamedRef(RefTarget target, String name) {
        this.target = target;
        this.name = name;
    }
}
