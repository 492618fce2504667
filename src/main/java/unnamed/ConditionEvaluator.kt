/*
 * Runs a fixed sequence of checks in which each check can end evaluation early. Every path returns
 * either true or null, never false.
 */
package unnamed

class ConditionEvaluator(
    private val repository: ImageGeneratorPikasoApiDataSource,
    private val fallbackGate: GatedCheck,
    private val primaryGate: ToastPresenter,
    private val secondaryGate: BannedFromUnlimitedChecker,
) {
    suspend fun evaluate(shouldCheck: Boolean): Boolean? {
        if (secondaryGate.isBannedFromUnlimited()) return true
        if (!primaryGate.evaluate()) return null

        if (fetchStatus()) return true
        if (!shouldCheck) return true

        if (fallbackGate.evaluate(true)) return null
        return true
    }

    /**
     * An API failure counts as not banned, so evaluation continues to the shouldCheck and fallback
     * steps.
     */
    private suspend fun fetchStatus(): Boolean =
        when (val result = safeApiCall { repository.getUnlimitedStatus() }) {
            is Result2.Success -> result.value.isBanned
            is Result2.Failure -> false
        }
}
