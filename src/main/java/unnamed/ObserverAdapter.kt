/*
 * Wraps a handler as a LiveData Observer and passes each changed value to it.
 */
package unnamed

import androidx.lifecycle.Observer

class ObserverAdapter(val function: UiActionHandler2) : Observer<Any?>, FunctionDelegateProvider {
    override val functionDelegate: Function<*>
        get() = function

    /**
     * Two adapters are equal only when they wrap the very same handler instance, compared by
     * identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionDelegateProvider) {
            return function === other.functionDelegate
        }
        return false
    }

    /**
     * Uses the handler's hash so that equal adapters always hash alike.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
