/*
 * Error handler of the session stream. invoke stores the thrown error on a fresh instance and runs
 * it once, returning Unit without suspending. A gone session goes to handleSessionGone. Any other
 * error during an active run schedules an immediate terminal check, then either fails the stream
 * or launches StreamRetryLambda with the same epoch.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import com.daltarel.freepik.features.agent.framework.remote.sse.AgentSseHttpException
import java.util.concurrent.CancellationException
import unnamed.DebugMetadata
import unnamed.SuspendLambda
import unnamed.Unit2
import unnamed.Continuation2
import unnamed.ResultKt2
import unnamed.CoroutineLauncher
import unnamed.CoroutineScopes
import unnamed.Function3
import unnamed.StreamRetryLambda

@DebugMetadata(c = "com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel\$startStream\$1\$1", f = "AgentViewModel.kt", l = [], m = "invokeSuspend", v = 2)
class StreamErrorLambda(
  private val epoch: Long,
  private val viewModel: AgentViewModel,
  completion: Continuation2<in StreamErrorLambda>?,
) : SuspendLambda(3, completion),
  Function3<Any?, Any?, Any?, Any?> {

  /**
   * Set by invoke before invokeSuspend runs, then read once as the cause.
   */
  private var error: Throwable? = null

  private var label = 0

  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val e = p2 as Throwable
    val lambda = StreamErrorLambda(epoch, viewModel, p3 as Continuation2<in StreamErrorLambda>?)
    lambda.error = e
    return lambda.invokeSuspend(Unit2.INSTANCE)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val cause = error
    when (label) {
      0 -> { ResultKt2.throwOnFailure(result)
        // Errors of a superseded stream and cancellations are ignored.
        if (epoch == viewModel.streamEpoch && cause !is CancellationException) {
          // A cause that is not an AgentSseHttpException gives null here and takes the retry path.
          if ((cause as? AgentSseHttpException)?.isSessionGone == true) {
            viewModel.handleSessionGone()
          } else {
            val state = viewModel.sessionState
            if (state.isRunning || state.isStarting) {
              viewModel.scheduleTerminalCheck(0L)
              val background = viewModel.backgroundRun != null
              // Only a run without a background run is capped at five retries.
              if (!background && viewModel.streamRetryCount >= 5) {
                viewModel.failStream()
              } else {
                if (!background) viewModel.streamRetryCount++
                CoroutineLauncher.launch(CoroutineScopes.viewModelScope(viewModel), null, null, StreamRetryLambda(epoch, viewModel, null), 3)
              }
            }
          }
        }
        return Unit2.INSTANCE }
      else -> kotlin.error("call to 'resume' before 'invoke' with coroutine")
    }
  }
}
