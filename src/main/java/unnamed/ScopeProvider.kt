package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ScopeProvider(
    private val dependencies: EditChatListDependencies
) {
    /**
     * The later dispatcher replaces the earlier one, so coroutines here run on Dispatchers.IO.
     */
    val scope = CoroutineScope(
        Job()
                + Dispatchers.Default
                + Dispatchers.IO
                + exceptionHandler
    )

    companion object {
        // Prints the stack trace of uncaught exceptions of coroutines in this scope.
        private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
    }
}
