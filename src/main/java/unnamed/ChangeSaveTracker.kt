/*
 * Keeps each sqid's latest saved flag in a map and broadcasts changes to collectors of the shared
 * flow.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.concurrent.ConcurrentHashMap

class ChangeSaveTracker {
    internal val savedStates = ConcurrentHashMap<String, Boolean>()
    private val changeFlow = MutableSharedFlow<SavedChange>(
        extraBufferCapacity = 16,
    )
    val changesState = changeFlow.asSharedFlow()

    fun recordChange(sqid: String, isSaved: Boolean) {
        savedStates[sqid] = isSaved
        // If 16 buffered events await slow collectors, this emit is dropped; the map still
        // updates.
        changeFlow.tryEmit(SavedChange(sqid, isSaved))
    }

    data class SavedChange(
        val sqid: String,
        val isSaved: Boolean,
    )
}
