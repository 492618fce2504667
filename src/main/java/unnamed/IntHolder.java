/*
 * Mutable box for a single int, so several pieces of code can read and update one value through a
 * shared reference.
 */
package unnamed;

public final class IntHolder {
    public int value;
}
