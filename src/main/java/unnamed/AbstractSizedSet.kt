/*
 * Set base class that sends every size read to the abstract count().
 */
package unnamed

abstract class AbstractSizedSet<E>() : java.util.AbstractSet<E>() {
    constructor(initialCapacity: Int) : this()

    abstract fun count(): Int
    final override val size: Int get() = count()
}
