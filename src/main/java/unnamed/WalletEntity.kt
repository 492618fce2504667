/*
 * Room entity holding one wallet row per walletId, with value equality, hashing and toString
 * written out over every column.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room maps each constructor property to a column of the wallet table, with walletId as the
 * primary key. disabledPermissionsToolsJson is the only nullable column.
 */
@Entity(tableName = "wallet")
class WalletEntity(
    @PrimaryKey val walletId: String,
    val creditsAvailable: Int,
    val totalCreditsOfPlan: Int,
    val status: String,
    val productNameFriendly: String,
    val hasCrown: Boolean,
    val hasLimitedCredits: Boolean,
    val hasSubscriptions: Boolean,
    val hasUsedAiCredits: Boolean,
    val hasUnlimitedTools: Boolean,
    val isAnonymous: Boolean,
    val isEnterprise: Boolean,
    val isFromCoupon: Boolean,
    val isOwnerTeams: Boolean,
    val isRegistered: Boolean,
    val isTeams: Boolean,
    val isWhitelist: Boolean,
    val needsDownloadsAttribution: Boolean,
    val canAccessToCheckout: Boolean,
    val canDownloadIconSvg: Boolean,
    val canDownloadResourcePremium: Boolean,
    val canUpgradeProduct: Boolean,
    val canDowngradeProduct: Boolean,
    val canUseIA: Boolean,
    val canUseProjects: Boolean,
    val disabledPermissionsToolsJson: String?
) {
    /**
     * Compares all 26 properties in declaration order and returns false at the first difference.
     * This is stricter than the primary key: two rows with the same walletId but different
     * creditsAvailable are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletEntity) return false
        if (walletId != other.walletId) return false
        if (creditsAvailable != other.creditsAvailable) return false
        if (totalCreditsOfPlan != other.totalCreditsOfPlan) return false
        if (status != other.status) return false
        if (productNameFriendly != other.productNameFriendly) return false
        if (hasCrown != other.hasCrown) return false
        if (hasLimitedCredits != other.hasLimitedCredits) return false
        if (hasSubscriptions != other.hasSubscriptions) return false
        if (hasUsedAiCredits != other.hasUsedAiCredits) return false
        if (hasUnlimitedTools != other.hasUnlimitedTools) return false
        if (isAnonymous != other.isAnonymous) return false
        if (isEnterprise != other.isEnterprise) return false
        if (isFromCoupon != other.isFromCoupon) return false
        if (isOwnerTeams != other.isOwnerTeams) return false
        if (isRegistered != other.isRegistered) return false
        if (isTeams != other.isTeams) return false
        if (isWhitelist != other.isWhitelist) return false
        if (needsDownloadsAttribution != other.needsDownloadsAttribution) return false
        if (canAccessToCheckout != other.canAccessToCheckout) return false
        if (canDownloadIconSvg != other.canDownloadIconSvg) return false
        if (canDownloadResourcePremium != other.canDownloadResourcePremium) return false
        if (canUpgradeProduct != other.canUpgradeProduct) return false
        if (canDowngradeProduct != other.canDowngradeProduct) return false
        if (canUseIA != other.canUseIA) return false
        if (canUseProjects != other.canUseProjects) return false
        // Nullable comparison: two nulls are equal, while null and any string are not.
        if (disabledPermissionsToolsJson != other.disabledPermissionsToolsJson) return false
        return true
    }

    /**
     * Combines every field that equals compares using the multiply-by-31 scheme, so equal entities
     * always hash alike. The Int arithmetic overflows and wraps silently.
     */
    override fun hashCode(): Int {
        var hash = walletId.hashCode() * 31
        // Int fields are added directly. For a walletId hash of 97 and creditsAvailable 5: 97*31 =
        // 3007, then (3007+5)*31 = 93372.
        hash = (hash + creditsAvailable) * 31
        hash = (hash + totalCreditsOfPlan) * 31
        hash = (hash + status.hashCode()) * 31
        hash = (hash + productNameFriendly.hashCode()) * 31
        // Boolean.hashCode gives 1231 for true and 1237 for false, so each flag still shifts the
        // result.
        hash = (hash + hasCrown.hashCode()) * 31
        hash = (hash + hasLimitedCredits.hashCode()) * 31
        hash = (hash + hasSubscriptions.hashCode()) * 31
        hash = (hash + hasUsedAiCredits.hashCode()) * 31
        hash = (hash + hasUnlimitedTools.hashCode()) * 31
        hash = (hash + isAnonymous.hashCode()) * 31
        hash = (hash + isEnterprise.hashCode()) * 31
        hash = (hash + isFromCoupon.hashCode()) * 31
        hash = (hash + isOwnerTeams.hashCode()) * 31
        hash = (hash + isRegistered.hashCode()) * 31
        hash = (hash + isTeams.hashCode()) * 31
        hash = (hash + isWhitelist.hashCode()) * 31
        hash = (hash + needsDownloadsAttribution.hashCode()) * 31
        hash = (hash + canAccessToCheckout.hashCode()) * 31
        hash = (hash + canDownloadIconSvg.hashCode()) * 31
        hash = (hash + canDownloadResourcePremium.hashCode()) * 31
        hash = (hash + canUpgradeProduct.hashCode()) * 31
        hash = (hash + canDowngradeProduct.hashCode()) * 31
        hash = (hash + canUseIA.hashCode()) * 31
        hash = (hash + canUseProjects.hashCode()) * 31
        // The last field is added without a further multiply, and a null JSON contributes 0.
        return hash + (disabledPermissionsToolsJson?.hashCode() ?: 0)
    }

    /**
     * Lists every column, including disabledPermissionsToolsJson, which prints as null when
     * absent.
     */
    override fun toString(): String =
        "WalletEntity(walletId=$walletId, creditsAvailable=$creditsAvailable, totalCreditsOfPlan=$totalCreditsOfPlan, status=$status, productNameFriendly=$productNameFriendly, hasCrown=$hasCrown, hasLimitedCredits=$hasLimitedCredits, hasSubscriptions=$hasSubscriptions, hasUsedAiCredits=$hasUsedAiCredits, hasUnlimitedTools=$hasUnlimitedTools, isAnonymous=$isAnonymous, isEnterprise=$isEnterprise, isFromCoupon=$isFromCoupon, isOwnerTeams=$isOwnerTeams, isRegistered=$isRegistered, isTeams=$isTeams, isWhitelist=$isWhitelist, needsDownloadsAttribution=$needsDownloadsAttribution, canAccessToCheckout=$canAccessToCheckout, canDownloadIconSvg=$canDownloadIconSvg, canDownloadResourcePremium=$canDownloadResourcePremium, canUpgradeProduct=$canUpgradeProduct, canDowngradeProduct=$canDowngradeProduct, canUseIA=$canUseIA, canUseProjects=$canUseProjects, disabledPermissionsToolsJson=$disabledPermissionsToolsJson)"
}
