/*
 * Holds the state of one running animation: the target value and an observable current value, both
 * cast unchecked to T, a copy of the initial velocity, and an observable running flag that starts
 * true. finish() clears that flag, then calls onFinished.
 */
package unnamed

class AnimationState<T, V : MotionVector>(
    initialValue: Any,
    val typeConverter: BidirectionalConverter<T, V>,
    initialVelocityVector: MotionVector,
    var lastFrameTimeNanos: Long,
    targetValue: Any,
    val durationNanos: Long,
    val onFinished: () -> Unit
) {
    @Suppress("UNCHECKED_CAST")
    val targetValue: T = targetValue as T
    @Suppress("UNCHECKED_CAST")
    val valueState: ObservableState<T> = CursorUtil.createState(initialValue as T)
    @Suppress("UNCHECKED_CAST")
    var velocityVector: V = VectorUtil.copy(initialVelocityVector) as V
    val isRunning: ObservableState<Boolean> = CursorUtil.createState(true)
    var startTimeNanos: Long = Long.MIN_VALUE

    fun finish() {
        isRunning.value = false
        onFinished.invoke()
    }
}
