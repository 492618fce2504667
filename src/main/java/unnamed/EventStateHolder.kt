package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.channels.Channel

/**
 * Manages states of every event.
 */
class EventStateHolder(
    val source: @Composable (EventStateHolder.EventCollector, AudioFileSource, @Composable () -> Unit) -> Unit
) : Mapper {
    // Mutators to prevent race conditions between the tasks.
    val buffer = MutatorMutex()

    // State holder.
    val state = mutableStateOf<EventCollector?>(null)

    /**
     * Emits nothing while no collector is active. Reading state.value here makes this recompose
     * when map sets or clears it.
     */
    @Composable
    fun collectEvents(content: @Composable () -> Unit) {
        val collector = state.value ?: return
        source(collector, collector.source, content)
    }

    /**
     * Handle to an event being collected; closing it lets [map] return.
     */
    inner class EventCollector(val source: AudioFileSource) : EventHandle {
        // Receives a signal once the collector is closed.
        val channel = Channel<Unit>()

        /**
         * The channel is a rendezvous channel, so trySend succeeds only while map is already
         * suspended in receive. A signal sent earlier is dropped.
         */
        override fun close() {
            channel.trySend(Unit)
        }
    }

    override suspend fun map(audioSource: AudioFileSource) {
        val eventCollector = EventCollector(audioSource)
        // A second mutate at equal priority cancels the running one. A newer map call therefore
        // replaces the shown collector, and the older call ends with cancellation.
        buffer.mutate(MutatePriority.Default) {
            // Set event collector so collectEvents can show it.
            state.value = eventCollector
            // Suspend until eventCollector is closed.
            eventCollector.channel.receive()
            // Clear the state unless another collector replaced it.
            if (state.value == eventCollector) {
                state.value = null
            }
        }
    }
}
