/*
 * Only wraps EmptyMarker, a nested class with no members.
 */
package unnamed;

public final class EmptyHolder {

    public static final class EmptyMarker {
    }

}
