/*
 * Turns a WalletEntity into the parameters of an INSERT OR REPLACE on the wallet table, which
 * Room's EntityInsertAdapter then runs. createQuery fixes the column list and bind fills its 26
 * placeholders in that same order, so the two must always change together.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class WalletInsertAdapter : EntityInsertAdapter<WalletEntity>() {
    /**
     * OR REPLACE means a row that clashes on a unique key is deleted and the new one inserted,
     * rather than the insert failing.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `wallet` (`walletId`,`creditsAvailable`,`totalCreditsOfPlan`,`status`,`productNameFriendly`,`hasCrown`,`hasLimitedCredits`,`hasSubscriptions`,`hasUsedAiCredits`,`hasUnlimitedTools`,`isAnonymous`,`isEnterprise`,`isFromCoupon`,`isOwnerTeams`,`isRegistered`,`isTeams`,`isWhitelist`,`needsDownloadsAttribution`,`canAccessToCheckout`,`canDownloadIconSvg`,`canDownloadResourcePremium`,`canUpgradeProduct`,`canDowngradeProduct`,`canUseIA`,`canUseProjects`,`disabledPermissionsToolsJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: WalletEntity) = with(statement) {
        // Parameter indexes are 1-based and match the column positions listed in createQuery.
        bindText(1, entity.walletId)
        // Int values widen to Long without loss; readWallet narrows them back with toInt.
        bindLong(2, entity.creditsAvailable.toLong())
        bindLong(3, entity.totalCreditsOfPlan.toLong())
        bindText(4, entity.status)
        bindText(5, entity.productNameFriendly)
        // Booleans are stored as 1 or 0, and readers treat any non-zero value as true.
        bindLong(6, if (entity.hasCrown) 1L else 0L)
        bindLong(7, if (entity.hasLimitedCredits) 1L else 0L)
        bindLong(8, if (entity.hasSubscriptions) 1L else 0L)
        bindLong(9, if (entity.hasUsedAiCredits) 1L else 0L)
        bindLong(10, if (entity.hasUnlimitedTools) 1L else 0L)
        bindLong(11, if (entity.isAnonymous) 1L else 0L)
        bindLong(12, if (entity.isEnterprise) 1L else 0L)
        bindLong(13, if (entity.isFromCoupon) 1L else 0L)
        bindLong(14, if (entity.isOwnerTeams) 1L else 0L)
        bindLong(15, if (entity.isRegistered) 1L else 0L)
        bindLong(16, if (entity.isTeams) 1L else 0L)
        bindLong(17, if (entity.isWhitelist) 1L else 0L)
        bindLong(18, if (entity.needsDownloadsAttribution) 1L else 0L)
        bindLong(19, if (entity.canAccessToCheckout) 1L else 0L)
        bindLong(20, if (entity.canDownloadIconSvg) 1L else 0L)
        bindLong(21, if (entity.canDownloadResourcePremium) 1L else 0L)
        bindLong(22, if (entity.canUpgradeProduct) 1L else 0L)
        bindLong(23, if (entity.canDowngradeProduct) 1L else 0L)
        bindLong(24, if (entity.canUseIA) 1L else 0L)
        bindLong(25, if (entity.canUseProjects) 1L else 0L)
        // Copied to a local so the null check smart-casts the value for bindText.
        val _tmpDisabledPermissionsToolsJson: String? = entity.disabledPermissionsToolsJson
        if (_tmpDisabledPermissionsToolsJson == null) {
            // A null JSON value is stored as SQL NULL, which readWallet maps back to null.
            bindNull(26)
        } else {
            bindText(26, _tmpDisabledPermissionsToolsJson)
        }
    }
}
