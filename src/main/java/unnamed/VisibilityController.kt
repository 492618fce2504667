/*
 * Keeps visibility as a current and a target state in visibleFlow, and reports visible while
 * either is true. show cancels any job and targets true, and dismiss targets false. awaitResult
 * holds the mutex, targets true and joins the job if one exists.
 */
package unnamed

internal class VisibilityController(
  private val scope: MutatorMutex
) : SheetController {
  private val visibleFlow = MutableValueHolder(false)
  private var job: ContinuationResumer? = null

  override suspend fun awaitResult(dispatchers: Dispatchers2) {
    scope.mutate(dispatchers) {
      job?.also {
        visibleFlow.targetState = true
        job?.join()
      }
    }
  }

  override fun isVisible() = visibleFlow.currentState || visibleFlow.targetState

  override fun observeVisible() = visibleFlow

  override fun show() {
    job?.cancel(null)
    visibleFlow.targetState = true
  }

  override fun dismiss() {
    visibleFlow.targetState = false
  }
}
