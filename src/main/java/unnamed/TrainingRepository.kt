package unnamed

import com.daltarel.freepik.features.ai.framework.remote.schemes.ToolLimitScheme

/** Cost and remaining credits of the training tools, read from the user's tool limits. */
class TrainingRepository(private val api: FreepikApi) {
    /** The limits of the given keys; a key the server does not list is absent from the map. */
    suspend fun fetchToolLimits(keys: List<String>): Result2<Map<String, ToolLimitScheme>> =
        safeApiCall { api.getToolLimits().limits.filterKeys { it in keys } }
}
