/*
 * Returns true when the fetched wallet's profile has any of six flags set. A missing wallet,
 * profile or flag counts as false.
 */
package unnamed

class SuspendSource(val repository: AssetRepository) {
    suspend operator fun invoke(): Boolean {
        val wallet = repository.fetchUserWalletConfiguration() ?: return false
        val profile = wallet.profile
        return profile?.hasSubscriptions == true
            || profile?.isEnterprise == true
            || profile?.isTeams == true
            || profile?.isOwnerTeams == true
            || profile?.isWhitelist == true
            || profile?.isFromCoupon == true
    }
}
