/*
 * Job holder that disposes its job when onCancelled is called; it never reports itself as
 * cancelling.
 */
package unnamed

internal class JobDisposer(
    private val job: Job
) : AbstractJobHolder() {

    override val isCancelling: Boolean get() = false

    override fun onCancelled(cause: Throwable?) {
        job.dispose()
    }
}
