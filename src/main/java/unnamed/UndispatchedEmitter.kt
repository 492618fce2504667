package unnamed

/** Returns a block that calls emit on [downstream] with each value. */
internal fun <T> undispatchedEmitter(downstream: FlowCollector2<T>): suspend (T) -> Unit = { value ->
    downstream.emit(value)
}
