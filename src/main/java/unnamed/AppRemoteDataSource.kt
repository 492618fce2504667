/*
 * Fetches app listings, cost estimates, model catalogs and app runs for the explore feature,
 * returning each outcome as a Result2. Listing and cost calls go straight to AppsApi. Model
 * catalogs come from either the TextBundle cache or the user store, and buildModelCatalog shapes
 * them. Running an app builds a request scheme, maps the response itself and turns HTTP error
 * bodies into typed errors by status code. The class holds no state beyond its three injected
 * sources.
 */
package unnamed

import com.daltarel.freepik.features.apps.framework.remote.model.RunAppRequestScheme
import com.squareup.moshi.Moshi
import retrofit2.HttpException

/**
 * Remote implementation of [ExploreApi]. Calls are wrapped in [tryCall],
 * except [refreshItems], which maps its own HTTP errors.
 */
class AppRemoteDataSource(
    private val runAppService: AppsApi,
    private val modelsCache: TextBundle,
    private val userStore: UserInfoRepository,
) : ExploreApi {

    override suspend fun fetchItems(id: String): Result2<List<String>> =
        tryCall {
            runAppService.getApp(id)
        }

    override suspend fun searchItems(id: String): Result2<List<String>> =
        tryCall {
            runAppService.searchApps(id)
        }

    override suspend fun onItemSelected(): Result2<List<String>> =
        tryCall {
            // Takes no cursor and asks for a fixed batch of 8 apps.
            runAppService.getApps(8)
        }

    override suspend fun loadMore(id: String): Result2<List<String>> =
        tryCall {
            // Pages forward from the given id, 20 apps per call, a different size from the first
            // batch of 8.
            runAppService.getAppsAfter(id, 20)
        }

    /**
     * Simulates the cost of running the app with the given inputs.
     */
    override suspend fun fetchDetails(id: String, params: RunAppParams): Result2<List<String>> =
        tryCall {
            // Only the cost field of the simulated run is returned. Empty placeholders are sent as
            // null rather than as an empty collection.
            runAppService.simulateAppCost(
                appId = id,
                body =
                    RunAppRequestScheme(
                        inputs = params.inputs,
                        placeholders =
                            params.placeholders.takeIf { it.isNotEmpty() },
                    ),
            ).cost
        }

    override suspend fun fetchFilters(id: String): Result2<List<String>?> =
        tryCall {
            val cached = modelsCache.get(id)
            // A cache miss gives a null value instead of an error, so callers can tell nothing
            // cached apart from a failed call.
            if (cached == null) {
                null
            } else {
                buildModelCatalog(cached)
            }
        }

    override suspend fun fetchPage(id: String, page: Int): Result2<List<String>> =
        tryCall {
            // Asks for pages of 12 models and passes the page index through unchanged.
            val models = userStore.getModels(id, page, 12)
            buildModelCatalog(models)
        }

    override suspend fun refreshItems(id: String, params: RunAppParams): Result2<AppRunResult> {
        return try {
            // Built the same way as the cost simulation, so both calls send identical inputs for
            // the same params.
            val body =
                RunAppRequestScheme(
                    inputs = params.inputs,
                    placeholders = params.placeholders.takeIf { it.isNotEmpty() },
                )
            val response = runAppService.runWorkflowApp(id, body)
            // This return leaves refreshItems from inside the try. A response that maps to null
            // becomes a failure with a default MessageError and never reaches the catch blocks.
            val mapped =
                response.mapToAppRun()
                    ?: return Result2.Failure(MessageError())
            Result2.Success(mapped)
        } catch (e: HttpException) {
            // The error body is read once here and shared by every status branch. A missing body
            // becomes an empty string, which cannot parse as JSON, so that branch falls to its
            // catch fallback.
            val rawError =
                e.response()?.errorBody()?.string().orEmpty()
            when (e.code()) {
                // 400 / 500: the server message comes under "error".
                400, 500 -> {
                    try {
                        val adapter =
                            Moshi
                                .Builder()
                                .build()
                                .adapter(Map::class.java)
                        @Suppress("UNCHECKED_CAST")
                        val json =
                            adapter.fromJson(rawError) as? Map<String, Any?>
                        Result2.Failure(
                            MessageError(json?.get("error")?.toString().orEmpty()),
                        )
                    } catch (_: Exception) {
                        Result2.Failure(MessageError())
                    }
                }
                // 422: the server message comes under "message".
                422 -> {
                    try {
                        val adapter =
                            Moshi
                                .Builder()
                                .build()
                                .adapter(Map::class.java)
                        @Suppress("UNCHECKED_CAST")
                        val json =
                            adapter.fromJson(rawError) as? Map<String, Any?>
                        Result2.Failure(
                            MessageError(json?.get("message")?.toString().orEmpty()),
                        )
                    } catch (_: Exception) {
                        Result2.Failure(MessageError())
                    }
                }
                // 429: out of credits when "code" is "insufficient_credits",
                // otherwise the server message under "error".
                429 -> {
                    try {
                        val adapter =
                            Moshi
                                .Builder()
                                .build()
                                .adapter(Map::class.java)
                        @Suppress("UNCHECKED_CAST")
                        val json =
                            adapter.fromJson(rawError) as? Map<String, Any?>
                        // Only the exact string "insufficient_credits" under code picks the
                        // credits error. A 429 with any other code, or none, reports the error
                        // text instead.
                        if (json?.get("code")?.toString() == "insufficient_credits") {
                            Result2.Failure(InsufficientCreditsError)
                        } else {
                            Result2.Failure(
                                MessageError(json?.get("error")?.toString().orEmpty()),
                            )
                        }
                    } catch (_: Exception) {
                        // An unreadable 429 body is still reported as out of credits, unlike the
                        // other statuses, which fall back to a generic message.
                        Result2.Failure(InsufficientCreditsError)
                    }
                }
                // 457: access restricted; the body describes the ban.
                457 -> {
                    try {
                        val adapter =
                            Moshi
                                .Builder()
                                .build()
                                .adapter(Map::class.java)
                        @Suppress("UNCHECKED_CAST")
                        val json =
                            adapter.fromJson(rawError) as? Map<String, Any?>
                        // reason and endsAt stay null when absent, while message falls back to an
                        // empty string.
                        Result2.Failure(
                            BanAppError(
                                message =
                                    json?.get("message")?.toString().orEmpty(),
                                banType =
                                    BanType.fromValue(
                                        json?.get("ban_type")?.toString(),
                                    ),
                                reason = json?.get("reason")?.toString(),
                                endsAt = json?.get("ends_at")?.toString(),
                            ),
                        )
                    } catch (_: Exception) {
                        // When the body cannot be parsed, the result is a BanAppError built from
                        // its defaults.
                        Result2.Failure(BanAppError())
                    }
                }
                else ->
                    Result2.Failure(ErrorMapper.mapThrowable(e))
            }
        } catch (e: Exception) {
            // Catches everything that is not an HttpException, such as failures from the network
            // call or from mapToAppRun. It must follow the HttpException clause, or that clause
            // would never run.
            Result2.Failure(ErrorMapper.mapThrowable(e))
        }
    }
}
