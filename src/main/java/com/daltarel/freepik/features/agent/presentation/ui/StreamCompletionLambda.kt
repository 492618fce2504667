/*
 * Completion step of the session stream built in StartStreamLambda. Called with three arguments,
 * it ignores the first two and binds a fresh instance to the continuation in the third. It then
 * returns Unit at once, without suspending or touching any state.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import unnamed.DebugMetadata
import unnamed.Unit2
import unnamed.Continuation2
import unnamed.Function3
import unnamed.ResultKt2
import unnamed.SuspendLambda

@DebugMetadata(c = "com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel\$startStream\$1\$2", f = "AgentViewModel.kt", l = [], m = "invokeSuspend", v = 2)
class StreamCompletionLambda(
  arity: Int,
  completion: Continuation2<in StreamCompletionLambda>?,
) : SuspendLambda(arity, completion),
  Function3<Any?, Any?, Any?, Any?> {

  /**
   * Stays 0, since the only state finishes without suspending.
   */
  private var label = 0

  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
    StreamCompletionLambda(3, p3 as Continuation2<in StreamCompletionLambda>?).invokeSuspend(Unit2.INSTANCE)

  override fun invokeSuspend(result: Any?): Any? {
    when (label) {
      0 -> { ResultKt2.throwOnFailure(result)
        return Unit2.INSTANCE }
      else -> kotlin.error("call to 'resume' before 'invoke' with coroutine")
    }
  }
}
