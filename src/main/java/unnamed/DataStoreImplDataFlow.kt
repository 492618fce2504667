/*
 * Exposes a store's data as a cold Flow. Each collection first reads the current state in the
 * store's scope and emits its value, then follows the store's state flow for newer values.
 * Corruption ends the flow quietly, a failure rethrows its cause, and states that should not occur
 * raise an error.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

private const val BUG_MESSAGE =
    "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"

class DataStoreImplDataFlow<T : Any>(private val store: DataStoreImpl<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // mustBeInitialized is false here, so this read does not require initialization;
        // ensureInitialized is called later, when the state flow starts being collected.
        val startState =
            withContext(store.scope.coroutineContext) { store.readState(mustBeInitialized = false) }
        val startValue = when (startState) {
            is State -> startState.getValue()
            is UninitializedState -> error(BUG_MESSAGE)
            is FailureResult -> throw (startState as FailureResult).getCause()
            is CorruptionState -> return
            is UnexpectedState -> error(BUG_MESSAGE)
        }
        collector.emit(startValue)

        collector.emitAll(
            store.getStateFlow()
                .onStart { store.ensureInitialized() }
                .takeWhile { state -> state !is CorruptionState }
                // Skip states that are not newer than the one already emitted.
                .dropWhile { state -> state is State && state.getVersion() <= (startState as State).getVersion() }
                .map { state ->
                    when (state) {
                        is FailureResult -> throw state.getCause()
                        is State -> state.getValue()
                        is CorruptionState, is UninitializedState, is UnexpectedState -> error(BUG_MESSAGE)
                    }
                }
                .catch { store.handleReadError() }
        )
    }
}
