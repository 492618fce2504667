/*
 * A suspend lambda that asks the view model's resource loader for an access decision and records
 * in the UI state whether access is locked.
 */
package unnamed

class RefreshGateSuspendLambda(
    private val viewModel: VoiceChangerFragmentViewModel,
    completion: Continuation4<Any?>?
) : SuspendLambda2(2, completion), (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation4<*>): Continuation4<Unit> =
        RefreshGateSuspendLambda(viewModel, completion as Continuation4<Any?>) as Continuation4<Unit>

    /**
     * Each call builds a fresh instance and runs it with Unit, so no state carries between calls.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation4<*>) as RefreshGateSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val access = viewModel.resourceLoader.resolveAccess(this)
        // Any decision that isn't AllowState sets accessLocked to true.
        val locked = access !is SyncAccessDecision.AllowState
        viewModel.uiStateFlow.update { it.copy(accessLocked = locked) }
        return Unit
    }
}
