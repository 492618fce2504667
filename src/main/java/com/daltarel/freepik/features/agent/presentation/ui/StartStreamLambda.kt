/*
 * Collects the live updates of one session for one stream epoch. State 0 observes the session
 * stream from the current state and its lastEventId, moves that flow onto the IO dispatcher, and
 * attaches StreamErrorLambda and StreamCompletionLambda. It then collects everything into a
 * StreamEmitter. Collection suspends until the stream ends, and state 1 only rethrows a failure.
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
import unnamed.FlowObserver
import unnamed.ValueFlow
import unnamed.TaskFlow

@DebugMetadata(c = "com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel\$startStream\$1", f = "AgentViewModel.kt", l = [1118], m = "invokeSuspend", v = 2)
class StartStreamLambda(
  private val epoch: Long,
  completion: Continuation2<in StartStreamLambda>?,
  private val viewModel: AgentViewModel,
  private val sessionId: String,
) : SuspendLambda(2, completion),
  Function2<Any?, Any?, Any?> {

  private var label = 0

  override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit2> =
    StartStreamLambda(epoch, completion as Continuation2<in StartStreamLambda>, viewModel, sessionId) as Continuation2<Unit2>

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1 as CoroutineScope, p2 as Continuation2<*>) as StartStreamLambda).invokeSuspend(Unit2.INSTANCE)

  override fun invokeSuspend(result: Any?): Any? {
    when (label) {
      0 -> { ResultKt2.throwOnFailure(result)
        val state = viewModel.sessionState
        // The session state and its lastEventId are read once, when collection starts, and not
        // again for this stream.
        val updates = FlowObserver.flowOn(viewModel.sessionStream.observe(state, sessionId, state.lastEventId), viewModel.ioDispatcher)
        // Both the error handler and the emitter get the same epoch. That lets them ignore this
        // stream once the view model's streamEpoch has moved past it.
        val stream = TaskFlow(ValueFlow(updates, StreamErrorLambda(epoch, viewModel, null)), StreamCompletionLambda(3, null))
        label = 1
        if (stream.collect(StreamEmitter(epoch, viewModel), this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
          return CoroutineSingletons.COROUTINE_SUSPENDED
        } }
      1 -> { ResultKt2.throwOnFailure(result) }
      else -> kotlin.error("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit2.INSTANCE
  }
}
