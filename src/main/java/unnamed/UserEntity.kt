package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of `users`: the account and plan flags of the signed-in user. Flags are nullable, as
 * the service may leave them out.
 */
@Entity(tableName = "users")
data class UserEntity(
    @PrimaryKey val id: Long,
    val login: String,
    val email: String,
    val name: String,
    val avatar: String,
    val walletId: String?,
    val creditsAvailable: Int?,
    val totalCreditsOfPlan: Int?,
    val status: String?,
    val productNameFriendly: String?,
    val canUpgradeProduct: Boolean?,
    val hasCrown: Boolean?,
    val hasLimitedCredits: Boolean?,
    val hasSubscriptions: Boolean?,
    val hasUsedAiCredits: Boolean?,
    val hasUnlimitedTools: Boolean?,
    val isAnonymous: Boolean?,
    val isEnterprise: Boolean?,
    val isFromCoupon: Boolean?,
    val isOwnerTeams: Boolean?,
    val isRegistered: Boolean?,
    val isTeams: Boolean?,
    val isWhitelist: Boolean?,
    val needsDownloadsAttribution: Boolean?,
    val canAccessToCheckout: Boolean?,
    val canDownloadIconSvg: Boolean?,
    val canDownloadResourcePremium: Boolean?,
    val canUseIA: Boolean?,
)
