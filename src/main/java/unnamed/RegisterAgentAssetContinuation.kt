/*
 * Asks the API to create an agent asset from a file at a temporal path under the given filename,
 * and returns the API's response.
 */
package unnamed

import com.daltarel.freepik.features.brandkit.framework.remote.model.AgentAssetFromTemporalRequestScheme

internal suspend fun registerAgentAsset(
    api: FreepikApi,
    temporalPath: String,
    filename: String,
) = api.createAgentAssetFromTemporal(
    AgentAssetFromTemporalRequestScheme(
        temporalPath,
        filename,
    ),
)
