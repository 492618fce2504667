package unnamed

// Continuation of MultiProcessCoordinator.lock: stores the result and resumes lock
internal class MultiProcessCoordinatorLockContinuation<T>(private val source: MultiProcessCoordinator) {
    var label: Int = 0
    var result: Any? = null

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label, keeping the low bits, then re-enters lock with this
        // continuation.
        label = label or Int.MIN_VALUE
        return source.lock(null, this)
    }
}
