/*
 * Clears the press scope's flags whenever the job runs.
 */
package unnamed

class ResetTapJob(private val pressScope: PressScope) {
    suspend fun run() {
        pressScope.resetFlags()
    }
}
