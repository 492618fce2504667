package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Keeps the run placeholder up until the queue holds an entry for one of the
 * run's families. While waiting, the queue is refreshed on every (debounced)
 * change, and a failed run cancels [AppDetailViewModel.placeholderJob]. The
 * placeholder stays at least 600 ms; afterwards
 * [AppDetailViewModel.Action.ShowLatestCreations] is sent unless the run failed.
 */
internal suspend fun AppDetailViewModel.awaitQueueCaughtUp() {
    coroutineScope {
        // Started first so that a failure during any of the later waits cancels the placeholder
        // job.
        val failureWatcher = launch {
            costSimulator.executionState.first { it is ExecutionState.Failed }
            placeholderJob?.cancel()
        }
        // The 600 ms counts from the start and overlaps the queue wait.
        val minimumWait = launch { delay(600L) }
        val families = costSimulator.families.first { it.isNotEmpty() }.toSet()
        val refresher = launch {
            // collectLatest drops an unfinished refresh when a newer change arrives.
            queue.changes.debounce(500L).collectLatest { queueRefresher.refresh() }
        }
        queueRefresher.refresh()
        queue.entriesByFamily.first { entries -> families.any { entries.keys.contains(it) } }
        refresher.cancel()
        minimumWait.join()
        // Without this cancel, coroutineScope would not return until a run failed.
        failureWatcher.cancel()
        if (costSimulator.executionState.value !is ExecutionState.Failed) {
            events.trySend(AppDetailViewModel.Action.ShowLatestCreations)
        }
    }
}
