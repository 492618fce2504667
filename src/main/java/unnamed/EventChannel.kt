package unnamed

import kotlinx.coroutines.channels.BufferOverflow

class EventChannel : ModifierStateHolder {
    
    /**
     * With DROP_OLDEST, a full buffer discards the oldest event instead of suspending emitters.
     */
    val _events = ReplayHelpers.createSharedFlowWithDefaults(
        16,
        1,
        BufferOverflow.DROP_OLDEST
    )
    
    override val events get() = _events
    
    override suspend fun emit(event: Event) {
        _events.emit(event)
    }
    
    override fun tryEmit(event: Event): Boolean {
        return _events.tryEmit(event)
    }
}
