/*
 * Fetches the unlimited-generation status from the API and maps the returned scheme into an
 * UnlimitedStatus, defaulting a missing tier to zero.
 */
package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.UnlimitedStatusScheme

internal suspend fun ImageGeneratorPikasoApiDataSource.getUnlimitedStatus(): UnlimitedStatus {
        val response: UnlimitedStatusScheme = api.getUnlimitedStatus()
        // A null usage block makes the limit, the used-images count and the percent all zero.
        return UnlimitedStatus(
            fastGenerationLimit = response.usage?.limit ?: 0,
            isBanned = response.isBanned,
            isRelaxedMode = response.isRelaxedMode,
            usedImages30Days = response.usage?.current ?: 0,
            tier = response.tier ?: 0,
            unlimitedCycleResetDate = response.unlimitedCycleResetDate,
            usagePercent = response.usage?.percent?.toInt() ?: 0,
            isUnlimitedModeEnabled = response.isUnlimitedModeEnabled
        )
    }
