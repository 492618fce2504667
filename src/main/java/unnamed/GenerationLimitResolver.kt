/*
 * Decides how many generations may run at once from the caller's plan-limit map and API ceiling,
 * subscription status, the unlimited-mode check and the profile level on the fetched wallet
 * scheme. The scheme is fetched on every call, and a failed fetch leaves the level null. The
 * result never exceeds apiMax.
 */
package unnamed

class GenerationLimitResolver(
    private val profileRepository: WalletSchemeCache,
    private val subscriptionCheck: PremiumStatusChecker,
    private val unlimitedModeCheck: ToastPresenter
) {
    /**
     * Resolves the max concurrency limit from the plan limits, capped by [Params.apiMax].
     * Without plan limits, non-subscribers are capped at 4.
     */
    suspend fun resolveConcurrencyLimit(params: Params): Int {
        val isSubscribed = subscriptionCheck()
        val isUnlimitedModeEnabled = unlimitedModeCheck()

        // This fetch runs before the empty-map check, so it happens even when the level goes
        // unused.
        val walletRes = profileRepository.fetchWalletScheme(false)
        val serverLevel = when (walletRes) {
            is Result2.Success -> walletRes.value.profile?.ttiGenerationConcurrency
            is Result2.Failure -> null
        }

        val limits = params.planLimits
        val apiMax = params.apiMax

        // With a null or empty map and apiMax 10, non-subscribers get 4 and subscribers get 10.
        if (limits.isNullOrEmpty()) return if (!isSubscribed) minOf(apiMax, 4) else apiMax

        // Branches are tried in order and the first match wins. Levels compare case-insensitively,
        // and a null level matches neither.
        val resolvedLimit = when {
            params.isUnlimitedActive && isUnlimitedModeEnabled &&
                    limits.containsKey("unlimitedMode") ->
                limits["unlimitedMode"]

            isUnlimitedModeEnabled && serverLevel.equals("High", true) && limits.containsKey("high") ->
                limits["high"]

            isUnlimitedModeEnabled && serverLevel.equals("Medium", true) && limits.containsKey("unlimited") ->
                limits["unlimited"]

            !isSubscribed && limits.containsKey("free") ->
                limits["free"]

            else ->
                limits["default"]
        }

        // If the chosen key is missing, the result is apiMax. For example, default 8 with apiMax 6
        // gives 6.
        return resolvedLimit?.let { minOf(it, apiMax) } ?: apiMax
    }

    data class Params(
        val planLimits: Map<String, Int>?,
        val apiMax: Int,
        val isUnlimitedActive: Boolean,
        val isUnlimitedHiddenByConstraint: Boolean = false
    )
}
