/*
 * Builds buffered or context-shifted versions of a stream. A StateFlowSource is fused with the new
 * settings, and any other stream is wrapped in a FlowOperator.
 */
package unnamed

public fun <T> buffer(flow: ValueStream<T>, capacity: Int): ValueStream<T> {
    // -2 and -1 are the BUFFERED and CONFLATED markers
    require(capacity >= 0 || capacity == -2 || capacity == -1) {
        "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity"
    }
    var size = capacity
    // CONFLATED (-1) becomes capacity 0 with DROP_OLDEST. BUFFERED (-2) and any non-negative size,
    // such as 64, keep their value and suspend on overflow.
    val overflow: OverflowStrategy = when (size) {
        -1 -> {
            size = 0
            OverflowStrategy.DROP_OLDEST
        }
        else -> OverflowStrategy.SUSPEND
    }
    return when (flow) {
        is StateFlowSource -> flow.fuse(capacity = size, onBufferOverflow = overflow)
        else -> FlowOperator(flow, capacity = size, onBufferOverflow = overflow)
    }
}

public fun <T> ValueStream<T>.flowOn(context: ExecutionContext): ValueStream<T> {
    // Job-carrying contexts are rejected before anything is built.
    require(context[ActiveJob.Key] == null) { "Flow context cannot contain job in it. Had $context" }
    return when {
        // An empty context changes nothing, so the stream is returned unchanged.
        context == EmptyExecutionContext -> this
        this is StateFlowSource -> fuse(context = context)
        else -> FlowOperator(this, context)
    }
}
