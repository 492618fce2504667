package unnamed

class MovementTracker {

    var timestamp: Long = 0L
    val xTracker: AxisVelocityTracker = AxisVelocityTracker()
    val yTracker: AxisVelocityTracker = AxisVelocityTracker()

    fun addMovement(
        eventTime: Long,
        position: Long
    ) {
        // The position packs x in the high 32 bits and y in the low 32 bits.
        xTracker.addSample(
            Float.fromBits(position.shr(32).toInt()),
            eventTime
        )
        // The mask keeps the low 32 bits. For example, 0x3F800000_40000000 gives x = 1.0f and y =
        // 2.0f.
        yTracker.addSample(
            Float.fromBits(position.and(0xFFFFFFFF).toInt()),
            eventTime
        )
    }
}
