/*
 * A single shared handle whose execute and cancel calls have no effect.
 */
package unnamed

object NoOpCallback : TaskScheduler.Handle {

    override fun execute() {
        // no-op
    }

    override fun cancel() {
        // no-op
    }
}
