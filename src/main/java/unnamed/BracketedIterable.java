/*
 * Gives every iterable subclass a fixed toString that lists its elements in square brackets,
 * separated by a comma and a space; for example "[a, b]", or "[]" when there are no elements.
 */
package unnamed;

import java.util.Iterator;

public abstract class BracketedIterable<E> implements Iterable<E> {
  public final IterableMarker sentinel;

  public BracketedIterable() {
    this.sentinel = IterableMarker.INSTANCE;
  }

  public final String toString() {
    StringBuilder sb = new StringBuilder("[");
    this.sentinel.getClass();
    Iterator<E> it = iterator();
    boolean first = true;
    while (it.hasNext()) {
      if (!first) {
        sb.append(", ");
      }
      first = false;
      sb.append(it.next());
    }
    sb.append(']');
    return sb.toString();
  }
}
