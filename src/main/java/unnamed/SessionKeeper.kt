package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Keeps one running agent session alive after its screen's view model is gone. */
class SessionKeeper(val scope: CoroutineScope) {
    var keptSessionId: String? = null
    var keepAliveJob: Job? = null
}
