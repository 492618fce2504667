/*
 * Suspending block that loads the model list for the view model. On its first run it passes a
 * LoadModelsInner, built from the model repository's remote API, to
 * CoroutineScopeProvider.runInScope and returns that call's outcome. invoke goes through create,
 * so each call starts on a fresh instance.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import unnamed.DebugMetadata
import unnamed.SuspendLambda
import unnamed.Unit2
import unnamed.CoroutineScope
import unnamed.Continuation2
import unnamed.ResultKt2
import unnamed.CoroutineScopeProvider
import unnamed.LoadModelsInner
import unnamed.Function2

@DebugMetadata(c = "com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel\$loadModels\$1\$1", f = "AgentViewModel.kt", l = [1613], m = "invokeSuspend", v = 2)
class LoadModelsLambda(
  private val viewModel: AgentViewModel,
  completion: Continuation2<in LoadModelsLambda>?,
) : SuspendLambda(2, completion),
  Function2<Any?, Any?, Any?> {

  /**
   * 0 before the first run and 1 once the inner call has started; any other value is rejected as a
   * resume before invoke.
   */
  private var label = 0

  override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit2> =
    LoadModelsLambda(viewModel, completion as Continuation2<in LoadModelsLambda>) as Continuation2<Unit2>

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1 as CoroutineScope, p2 as Continuation2<*>) as LoadModelsLambda).invokeSuspend(Unit2.INSTANCE)

  override fun invokeSuspend(result: Any?): Any? {
    when (label) {
      0 -> { ResultKt2.throwOnFailure(result)
        val repository = viewModel.modelRepository
        label = 1
        return CoroutineScopeProvider.runInScope(LoadModelsInner(repository.remote.api, null), this) }
      1 -> { ResultKt2.throwOnFailure(result)
        // On resume, the value passed in is the inner call's outcome. It is returned unchanged
        // after throwOnFailure rethrows a failure.
        return result }
      else -> kotlin.error("call to 'resume' before 'invoke' with coroutine")
    }
  }
}
