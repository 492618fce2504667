/*
 * Waits delayMs, then checks whether the server reports the current run as finished. If it does,
 * the block settles the session's messages and ends the run. State 1 fetches the session record on
 * the IO dispatcher, and state 2 resumes with that record. Each failed check returns Unit with
 * nothing changed.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import unnamed.DebugMetadata
import unnamed.SuspendLambda
import unnamed.Unit2
import unnamed.CoroutineScope
import unnamed.Continuation2
import unnamed.CoroutineSingletons
import unnamed.ResultKt2
import unnamed.Function2
import unnamed.CoroutineLauncher
import unnamed.RunStatus
import unnamed.ApiResult
import unnamed.DelayKt
import unnamed.AgentMessageStreamsKt
import unnamed.SessionRecord

@DebugMetadata(c = "com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel\$scheduleTerminalCheck\$1", f = "AgentViewModel.kt", l = [1334, 1336], m = "invokeSuspend", v = 2)
class TerminalCheckLambda(
  private val delayMs: Long,
  completion: Continuation2<in TerminalCheckLambda>?,
  private val viewModel: AgentViewModel,
  private val sessionId: String,
) : SuspendLambda(2, completion),
  Function2<Any?, Any?, Any?> {

  private var label = 0

  override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit2> =
    TerminalCheckLambda(delayMs, completion as Continuation2<in TerminalCheckLambda>, viewModel, sessionId) as Continuation2<Unit2>

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1 as CoroutineScope, p2 as Continuation2<*>) as TerminalCheckLambda).invokeSuspend(Unit2.INSTANCE)

  override fun invokeSuspend(result: Any?): Any? {
    when (label) {
      0 -> { ResultKt2.throwOnFailure(result)
        label = 1
        if (DelayKt.delay(delayMs, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED }
      1 -> { ResultKt2.throwOnFailure(result) }
      2 -> { ResultKt2.throwOnFailure(result) }
      else -> kotlin.error("call to 'resume' before 'invoke' with coroutine")
    }
    // After the delay, label is 1 and result holds no record yet. After a resumed fetch, label is
    // 2 and result already holds the ApiResult, so the fetch is skipped.
    var fetched = result
    if (label == 1) {
      // Bail if the user moved to another session or the run is no longer active.
      if (viewModel.sessionState.sessionId != sessionId) return Unit2.INSTANCE
      val state = viewModel.sessionState
      if (!state.isRunning && !state.isStarting) return Unit2.INSTANCE
      label = 2
      fetched = CoroutineLauncher.withContext(viewModel.ioDispatcher, SessionSnapshotLambda(viewModel, sessionId, null), this)
      if (fetched === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
    }
    // A failed ApiResult or a missing record ends the check with nothing changed.
    val record = (fetched as ApiResult<*>).valueOrNull() as SessionRecord? ?: return Unit2.INSTANCE
    val status = record.status
    // The session and run are checked again because they may have changed during the fetch.
    if (viewModel.sessionState.sessionId == sessionId) {
      val state = viewModel.sessionState
      if (state.isRunning || state.isStarting) {
        val currentRunId = state.runId
        val recordRunId = record.runId
        // The fetched status belongs to another run.
        if (currentRunId != null && recordRunId != null && recordRunId != currentRunId) return Unit2.INSTANCE
        if (!AgentViewModel.TERMINAL_RUN_STATUSES.contains(status)) return Unit2.INSTANCE
        if (!AgentMessageStreamsKt.needsSettling(viewModel.sessionState.messages)) return Unit2.INSTANCE
        viewModel.updateSessionState(
          AgentMessageStreamsKt.settle(viewModel.sessionState, recordRunId ?: currentRunId, status == RunStatus.FAILED),
        )
        viewModel.onRunFinished()
        return Unit2.INSTANCE
      }
    }
    return Unit2.INSTANCE
  }
}
