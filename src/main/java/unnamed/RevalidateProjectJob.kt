/*
 * Runs the job held by a pending revalidation decision.
 */
package unnamed

class RevalidateProjectJob(private val decision: RevalidateDecision) {
    suspend fun run() {
        val d = this.decision
        // The cast throws ClassCastException for any decision that is not Pending.
        val job = d as RevalidateDecision.Pending
        job.job.execute()
    }
}
