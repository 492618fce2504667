/*
 * Fetches the plan with a token from tokenSource and turns it into UserCredits. It returns null
 * when the fetch fails or the plan reports zero total credits.
 */
package unnamed

class CreditsLoader(
    private val repository: UserInfoRepository,
    private val tokenSource: AnalyticsTracking
) {
    suspend fun loadCredits(): UserCredits? {
        val token = tokenSource.getToken()
        return when (val result = repository.fetchPlan(token)) {
            is ResultWrapper.Success -> {
                val plan = result.value
                when {
                    plan.totalCredits == 0 -> null
                    else -> UserCredits(plan.credits, plan.totalCredits)
                }
            }
            is ResultWrapper.Failure -> null
        }
    }
}
