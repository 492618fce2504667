package unnamed

/**
 * Resumes the continuation with [Unit] once the job completes.
 */
class ResumeOnCancel(private val continuation: ContinuationResumer) : AbstractJobHolder() {
    /**
     * Always reports false.
     */
    override fun isCancelling(): Boolean {
        return false
    }

    /**
     * Resumes with Unit for any cause, a failure included.
     */
    override fun onCancelled(cause: Throwable?) {
        continuation.resumeWith(Result.success(Unit))
    }
}
