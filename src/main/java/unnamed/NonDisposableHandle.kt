/*
 * Stateless handle: no parent, dispose does nothing, childCancelled always returns false.
 */
package unnamed

object NonDisposableHandle : DisposableHandle, ChildHandle {
    override val parent: Job? get() = null
    override fun dispose() {}
    override fun childCancelled(cause: Throwable): Boolean = false
    override fun toString(): String = "NonDisposableHandle"
}
