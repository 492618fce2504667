/*
 * Holds a data source and a notifier, plus a coroutine scope whose SupervisorJob stops one failed
 * child from cancelling the others.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class ScopedRepository(
    val dataSource: DataSource,
    val repository: AgentNotifier,
    context: CoroutineContext,
) {
    val scope = CoroutineScope(SupervisorJob() + context)

    var job: LoggingExceptionHandler? = null

    var errorMessage: String? = null
}
