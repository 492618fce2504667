package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every selected-project emission to [collector]. When the upstream emits null,
 * it fetches the first page of projects, trying up to 5 times with exponential backoff
 * capped at 30 s. A permanent error stops further fetches until a non-null value arrives,
 * and only one fetch runs at a time.
 */
internal suspend fun FlowRepository.observeSelectedProject(collector: FlowCollector<CreationItem?>) {
    this.dispatcher.awaitReady()
    val fetching = AtomicBoolean(false)
    var permanentFailure = false
    val repository = this
    coroutineScope {
    val scope = this
    source.observe().collect(object : FlowCollector<CreationItem?> {
        override suspend fun emit(value: CreationItem?) {
            val project = value
            // The value is forwarded before any fetch, so downstream sees null first.
            collector.emit(project)
            if (project != null) {
                // A non-null project clears the auth block, so a later null may fetch again.
                permanentFailure = false
                return
            }
            if (permanentFailure) return

            // A null arriving while a fetch runs is dropped, not queued.
            if (!fetching.compareAndSet(false, true)) return
            scope.launch {
            try {
                var attempt = 0
                while (attempt < 5) {
                    if (attempt > 0) {
                        // Delays run 2000, 4000, 8000, 16000 ms for attempts 1 to 4; five attempts
                        // never reach the 30 s cap.
                        delay(minOf(2000L shl minOf(attempt - 1, 4), 30_000L))
                    }
                    when (val result = repository.cache.fetchWithSession(1, 50, "project")) {
                        is Result2.Success -> return@launch
                        is Result2.Failure -> {
                            val err = result.error
                            // Auth errors will not pass on retry, so they end the loop at once.
                            if (err is ApiError.Unauthorized || err is ApiError.Forbidden) {
                                permanentFailure = true
                                return@launch
                            }
                        }
                    }
                    attempt++
                }
            } finally {
                fetching.set(false)
            }
            }
        }

    })
    }
}
