/*
 * Calls logout and returns true only when the fetched count exceeds one; otherwise it returns
 * false.
 */
package unnamed

class ThresholdChecker(
    val source: CountDataSource,
    val handler: ThresholdHandler
) {
    suspend fun shouldContinue(): Boolean {
        val count = source.fetchCount().toInt()
        if (count <= 1) return false
        handler.logout()
        return true
    }
}
