package unnamed

import java.util.Comparator
import java.util.TreeSet

/**
 * A [TreeSet] ordered by the given comparator.
 *
 * @param [comparator] responsible to compare between [E] items.
 */
class ComparatorTreeSet<E> constructor(
    comparator: Comparator<in E>
) : TreeSet<E>(comparator)
