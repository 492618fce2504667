/*
 * Decides whether a resource's content is unlocked, locked or free.
 */
package unnamed

import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

class ResourceAccessResolver(val accessRepository: PremiumStatusChecker) {

    suspend fun resolveAccess(requiresPremium: Boolean): ResourceContentAccess =
        when {
            accessRepository() -> ResourceContentAccess.UNLOCKED
            requiresPremium -> ResourceContentAccess.LOCKED
            else -> ResourceContentAccess.FREE
        }
}
