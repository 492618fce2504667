package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 300 ms and, when the trimmed [query] differs from the trimmed [previous] one,
 * updates the state and reloads the groups.
 *
 * @param previous the query before the change.
 * @param query the entered query.
 */
internal fun OrganizationGroupsViewModel.queryChanged(previous: String, query: String): suspend CoroutineScope.() -> Unit = {
    delay(300L)
    if (previous.trim() != query.trim()) {
        // Runs only after the delay and only when the trimmed queries differ. The state update
        // comes before the reload.
        this@queryChanged.updateState(StateChange(29))
        this@queryChanged.loadGroups()
    }
}
