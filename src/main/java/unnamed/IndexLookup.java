/*
 * A Lookup that also maps a position to an int index.
 */
package unnamed;

public interface IndexLookup<T> extends Lookup<T> {
    int indexAt(int position);
}
