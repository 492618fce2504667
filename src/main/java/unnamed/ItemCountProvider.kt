package unnamed

/**
 * Implementations report their item count through count().
 */
interface ItemCountProvider {
  /** The count of items presented by this object. */
  fun count(): Int
}
