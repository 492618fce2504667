package unnamed

/**
 * Holds an offset that is added when comparing two timestamps.
 */
class TimeOffsetHolder internal constructor() {
    
    @JvmField
    val offset: AtomicRef<Long> = CameraUtils.createValueState(0L)
    
    fun isAtOffset(time: Long, offsetPeriod: Long): Boolean {
        // This is true only when time plus offset equals offsetPeriod, e.g. time 900, offset 100,
        // period 1000.
        return time - offsetPeriod + offset.value == 0L
    }
    
    companion object {
        
        @JvmField
        val instance: TimeOffsetHolder = TimeOffsetHolder()
        
    }
    
    
    
}
