package unnamed

/**
 * Use case for validating the download permission based on the user who is logged in.
 */
class DownloadPermissionChecker(
    val repository: AssetRepository
) {
    /**
     * Checks the download permissions of the current user.
     *
     * @return false only when the user can download premium resources and needs no
     *         download attribution, true otherwise.
     */
    suspend fun checkDownloadPermission(): Boolean {

        // With no logged-in user the result is true.
        val currentUser = repository.getCurrentUser() ?: return true // No user logged in, assume true

        val isPremium = currentUser.permissions.canDownloadResourcePremium // Check if the user is premium
        val noAttributionNeeded = !currentUser.downloadSettings.needsDownloadsAttribution

        // Premium and attribution not needed gives false. Premium but attribution needed gives
        // true.
        return !(isPremium && noAttributionNeeded)
    }
}
