/*
 * size is final and calls computeSize() again on every read; the Int constructor ignores its
 * argument.
 */
package unnamed

abstract class SizedAbstractSet<E> : java.util.AbstractSet<E>, SizedSetMarker {

    constructor()

    constructor(ignored: Int)

    final override val size: Int get() = computeSize()

    abstract fun computeSize(): Int
}
