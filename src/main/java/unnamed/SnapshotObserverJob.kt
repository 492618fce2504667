package unnamed

import kotlinx.coroutines.CoroutineScope

/** Wraps the given callback into a suspend block that runs it once. */
fun snapshotObserverJob(it: () -> Unit): suspend CoroutineScope.() -> Unit = {
    it()
}
