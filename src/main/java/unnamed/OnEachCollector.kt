package unnamed

class OnEachCollector<T>(
    val downstream: FlowCollector2<T>,
    val action: suspend (T) -> Unit
) : FlowCollector2<T> {
    override suspend fun emit(value: T) {
        // The action runs first, so if it throws, downstream never receives the value.
        action.invoke(value)
        downstream.emit(value)
    }
}
