/*
 * Maps a premium flag and fetched permissions to an access level. Non-premium content is FREE and
 * needs no fetch. Premium content is UNLOCKED only when permissions exist and allow premium
 * downloads; otherwise it is LOCKED.
 */
package unnamed

import com.daltarel.freepik.features.profile.domain.model.Permissions
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

class ResourceContentAccessResolver(private val repository: StringFetcher) {
    suspend fun resolveAccess(isPremium: Boolean): ResourceContentAccess {
        if (!isPremium) {
            return ResourceContentAccess.FREE
        }
        val offerView: Permissions? = repository.fetch() as Permissions?
        return if (offerView != null && offerView.canDownloadResourcePremium) {
            ResourceContentAccess.UNLOCKED
        } else {
            ResourceContentAccess.LOCKED
        }
    }
}
