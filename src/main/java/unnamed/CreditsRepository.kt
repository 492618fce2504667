package unnamed

import com.daltarel.freepik.data.remote.freepik.user.UserInfoWrapperScheme
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The stock profile on the user service: the user with the download limit, and its stats. The
 * user-service client adds no auth header, so the user's bearer goes with the call.
 */
interface UserProfileApi {
    @GET("v1/user")
    suspend fun getUserProfile(@Header("Authorization") credential: String): UserInfoWrapperScheme

    /** Hands out the x-csrf-token header that deleting the account sends back (CsrfTokenRequest); the path is named here. */
    @GET("v1/user/csrf-token")
    suspend fun fetchCsrfToken(@Header("Authorization") credential: String): Response<Unit>

    /** Deletes the caller's account (deleteAccountCall); a refusal throws. */
    @DELETE("v1/user")
    suspend fun deleteAccount(@Header("Authorization") credential: String?, @Header("x-csrf-token") csrfToken: String?)
}

/** The downloads part of the user's stock plan: downloads made and the plan's download limit. */
data class CachedPlan(
    val downloadsUsed: Int,
    val downloadsLimit: Int,
)

/**
 * The user's stock downloads plan, read from the user service's profile (GET v1/user): the limit
 * is the profile's `limit.downloads`, the downloads made are its `meta.stats.downloads` (0 when
 * the reply carries no stats).
 */
class CreditsRepository(private val api: UserProfileApi, private val session: AnalyticsTracking) {

    /** The plan, or the [ApiError] the request failed with. */
    suspend fun getPlan(): Result2<CachedPlan> = safeApiCall {
        val profile = api.getUserProfile("Bearer ${session.getToken()}")
        CachedPlan(
            downloadsUsed = profile.meta?.stats?.downloads ?: 0,
            downloadsLimit = profile.data?.limit?.downloads ?: 0,
        )
    }
}
