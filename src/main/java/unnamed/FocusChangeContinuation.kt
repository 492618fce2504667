package unnamed

/**
 * Emits [LoraStateEvent.Started] for [elapsed] to the state holder of [ClickableFocusNode], if it has one.
 */
internal class FocusChangeContinuation(
    private val owner: ClickableFocusNode,
    private val elapsed: LoraStateEvent.Elapsed,
) {
    suspend fun execute() {
        owner.stateHolder?.emit(LoraStateEvent.Started(elapsed))
    }
}
