/*
 * Fetches the snapshot of one session from the view model's snapshot repository and returns it as
 * the block's result. TerminalCheckLambda runs it on the IO dispatcher through withContext. State
 * 1 only hands back the delivered value after throwOnFailure.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import unnamed.DebugMetadata
import unnamed.SuspendLambda
import unnamed.Unit2
import unnamed.CoroutineScope
import unnamed.Continuation2
import unnamed.ResultKt2
import unnamed.Function2

@DebugMetadata(c = "com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel\$scheduleTerminalCheck\$1\$snapshot\$1", f = "AgentViewModel.kt", l = [1336], m = "invokeSuspend", v = 2)
class SessionSnapshotLambda(
  private val viewModel: AgentViewModel,
  private val sessionId: String,
  completion: Continuation2<in SessionSnapshotLambda>?,
) : SuspendLambda(2, completion),
  Function2<Any?, Any?, Any?> {

  private var label = 0

  override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit2> =
    SessionSnapshotLambda(viewModel, sessionId, completion as Continuation2<in SessionSnapshotLambda>) as Continuation2<Unit2>

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1 as CoroutineScope, p2 as Continuation2<*>) as SessionSnapshotLambda).invokeSuspend(Unit2.INSTANCE)

  override fun invokeSuspend(result: Any?): Any? {
    when (label) {
      0 -> { ResultKt2.throwOnFailure(result)
        val repository = viewModel.snapshotRepository
        label = 1
        // Whatever fetchSnapshot returns goes straight back, either the suspend marker or a
        // finished value. A finished value means state 1 is never entered.
        return repository.fetchSnapshot(sessionId, this) }
      1 -> { ResultKt2.throwOnFailure(result)
        return result }
      else -> kotlin.error("call to 'resume' before 'invoke' with coroutine")
    }
  }
}
