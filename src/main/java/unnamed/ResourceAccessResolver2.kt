/*
 * Maps fetched permissions to a content access level for resources and icons; each call invokes
 * fetch again.
 */
package unnamed

import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

class ResourceAccessResolver2(
    private val permissionsRepository: StringFetcher,
) {

    /**
     * UNLOCKED only when permissions are fetched and allow premium downloads; a null fetch also
     * yields FREE.
     */
    suspend fun resolveResourceAccess(): ResourceContentAccess =
        permissionsRepository
            .fetch()
            ?.takeIf { it.canDownloadResourcePremium }
            ?.let { ResourceContentAccess.UNLOCKED }
            ?: ResourceContentAccess.FREE

    /**
     * Without SVG permission the isFree flag decides, e.g. null permissions with isFree false give
     * LOCKED.
     */
    suspend fun resolveIconAccess(isFree: Boolean): ResourceContentAccess =
        permissionsRepository
            .fetch()
            ?.takeIf { it.canDownloadIconSvg }
            ?.let { ResourceContentAccess.UNLOCKED }
            ?: if (isFree) {
                ResourceContentAccess.FREE
            } else {
                ResourceContentAccess.LOCKED
            }
}
