/*
 * Bound function reference that unwraps an ActionId and launches ScrollTrackpadStopCoroutine on
 * the receiver ProjectLaunchViewModel's scope. It then returns Unit without waiting and ignores
 * the continuation argument.
 */
package unnamed

class ProjectLaunchLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int) : FunctionReferenceAdapter(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(action: Any?, continuation: Any?): Any? {
        val actionId = (action as ActionId).value
        val viewModel = this.receiver as ProjectLaunchViewModel
        CoroutineBuilders.launchWithDefaults(viewModel.scopeHolder.scope(), null, null, ScrollTrackpadStopCoroutine(viewModel, actionId, null), 3)
        return Unit
    }
}
