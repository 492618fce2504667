/*
 * An interaction source backed by a shared flow with no replay and 16 extra buffer slots. On
 * overflow it drops the oldest event, so emitters never suspend.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class EventChannel : MutableInteractionSource {
    
    val _events = MutableSharedFlow<Interaction>(
        replay = 0,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    
    /**
     * Because replay is 0, a collector sees only interactions emitted after it subscribes.
     */
    override val interactions get() = _events
    
    override suspend fun emit(event: Interaction) {
        _events.emit(event)
    }
    
    override fun tryEmit(event: Interaction): Boolean {
        // With DROP_OLDEST this returns true even when the buffer is full or nobody is collecting.
        return _events.tryEmit(event)
    }
}
