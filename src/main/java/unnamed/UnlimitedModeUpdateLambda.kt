/*
 * Adds an extension that sends the unlimited-mode flag through the data source's api client.
 */
package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.UnlimitedModeUpdateScheme

internal suspend fun ImageGeneratorPikasoApiDataSource.setUnlimitedModeEnabled(enabled: Boolean) {
    api.updateUnlimitedStatus(UnlimitedModeUpdateScheme(enabled))
}
