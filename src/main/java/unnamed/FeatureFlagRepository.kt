package unnamed

/**
 * Whether the organization area is open to the user: it is when the user belongs to a team
 * (GET organization/info names one). The answer is kept; [getFeatureFlag] asks again only when
 * told to refresh or when nothing was kept yet.
 */
class FeatureFlagRepository(private val api: FreepikApi) {

    private var enabled: Boolean? = null

    suspend fun getFeatureFlag(refresh: Boolean): Either<ApiError, Boolean> {
        enabled?.takeIf { !refresh }?.let { return Either.Right(it) }
        return when (val result = safeApiCall { api.getTeamInfo() }) {
            is Result2.Success -> Either.Right(!result.value.teamId.isNullOrEmpty()).also { enabled = it.value }
            is Result2.Failure -> Either.Left(result.value)
        }
    }
}
