/*
 * Single-method callback handed a ListIterator over StateBase elements.
 */
package unnamed;

import java.util.ListIterator;

public interface ListModifier {
    void modifyAll(ListIterator<StateBase> listIterator);
}
