/*
 * Ends the wrapped coroutine scope when the callback completes or fails: a ClosableScope is
 * closed, any other scope gets checkScope with a CallbackCancelledException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ActionCallback(private val scope: CoroutineScope) : Callback {
    override fun onStart() {}
    override fun onComplete() {
        if (scope is ClosableScope) {
            scope.close()
            return
        }
        scope.checkScope(CallbackCancelledException())
    }

    override fun onError() {
        if (scope is ClosableScope) {
            scope.close()
            return
        }
        scope.checkScope(CallbackCancelledException())
    }
}
