package unnamed

/** Clears the pending screen flash capture tasks of [owner]. */
class StopScreenFlashContinuation(
    private val owner: FlashControl
) {
    operator fun invoke() {
        // A null task list skips clearing, and the log check still runs.
        owner.screenFlashCaptureTasks?.let {
            it.clear()
        }
        Logger3.isLoggable(3, "CXCP")
    }
}
