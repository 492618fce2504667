package unnamed

/**
 * A read-only set of elements.
 */
interface ElementSet<E> : Set<E>
