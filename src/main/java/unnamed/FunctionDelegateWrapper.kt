/*
 * Callback identified by DelegateHolder.delegate: it equals any object that implements both
 * interfaces and exposes that same delegate instance, and it hashes the same way the delegate
 * does.
 */
package unnamed

class FunctionDelegateWrapper : SetHolder.Callback, FunctionAdapter
{
    override val functionDelegate: Function<*>
        get() = DelegateHolder.delegate

    override fun equals(other: Any?): Boolean
    {
        if (other !is SetHolder.Callback || other !is FunctionAdapter)
        {
            return false
        }
        return DelegateHolder.delegate === other.functionDelegate
    }

    override fun hashCode(): Int
    {
        return DelegateHolder.delegate.hashCode()
    }
}
