/*
 * Keeps the user's wallet in a local database through the DAO and converts between the stored
 * WalletEntity row and the UserWalletConfiguration model. Reads go through toWallet and writes go
 * through toEntity, so the two must agree on how fields map. The disabled-tools map is serialized
 * to JSON with the injected Moshi, and the other fields are copied as they are. Besides the
 * one-shot read, replace and clear calls, three methods return DAO flows directly: credits
 * available, plan total and registration state.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

import com.daltarel.freepik.features.profile.domain.model.Permissions
import com.daltarel.freepik.features.profile.domain.model.Profile
import com.squareup.moshi.Moshi
import timber.log.Timber
import com.squareup.moshi.Types

/**
 * Implementation of WalletLocalDataSource
 */
open class WalletLocalDataSourceImpl(
    val dao: WalletDao,
    val moshi: Moshi
) : WalletRepository {

    /**
     * A null walletId uses dao.getWallet(), the same lookup fetchFilters makes, and a non-null id
     * looks the row up by id. A missing row gives null, not an error, and the also block only logs
     * and returns the wallet unchanged.
     */
    override suspend fun selectStyle(walletId: String?): UserWalletConfiguration? {
        Timber.d("[WalletFlow] WalletLocalDataSource - Getting wallet - walletId: $walletId")
        return (if (walletId == null) {
            dao.getWallet()?.toWallet() 
        } else {
            dao.getWalletById(walletId)?.toWallet()
        }).also { wallet ->
            if (wallet != null) {
                Timber.d("[WalletFlow] WalletLocalDataSource - Wallet found - walletId: ${wallet.walletId}, creditsAvailable: ${wallet.creditsAvailable}, totalCredits: ${wallet.totalCredits}")
            } else {
                Timber.d("[WalletFlow] WalletLocalDataSource - No wallet found in database")
            }
        }
    }

    /**
     * Converts the wallet with toEntity and passes it to replaceWallet. An empty disabled-tools
     * map or a serialization failure stores a null JSON column, and toWallet reads that back as an
     * empty map.
     */
    override suspend fun saveSelection(wallet: UserWalletConfiguration) {
        Timber.d("[WalletFlow] WalletLocalDataSource - Storing wallet - walletId: ${wallet.walletId}, creditsAvailable: ${wallet.creditsAvailable}, totalCredits: ${wallet.totalCredits}")
        dao.replaceWallet(wallet.toEntity())
        Timber.d("[WalletFlow] WalletLocalDataSource - Wallet stored successfully in database")
    }

    /**
     * Delegates to dao.clearWallet() and returns nothing. The log prints walletId null because
     * this method takes no id.
     */
    override suspend fun fetchStyles() {
        Timber.d("[WalletFlow] WalletLocalDataSource - Clearing wallet - walletId: null")
        dao.clearWallet()
        Timber.d("[WalletFlow] WalletLocalDataSource - Wallet cleared from database")
    }

    /**
     * Behaves like selectStyle(null): it reads whatever dao.getWallet() returns and applies no id
     * filter.
     */
    override suspend fun fetchFilters(): UserWalletConfiguration? {
        Timber.d("[WalletFlow] WalletLocalDataSource - Getting wallet (no walletId)")
        return dao.getWallet()?.toWallet().also { wallet ->
            if (wallet != null) {
                Timber.d("[WalletFlow] WalletLocalDataSource - Wallet found - walletId: ${wallet.walletId}, creditsAvailable: ${wallet.creditsAvailable}, totalCredits: ${wallet.totalCredits}")
            } else {
                Timber.d("[WalletFlow] WalletLocalDataSource - No wallet found in database")
            }
        }
    }

    /**
     * Logs once when the flow is requested, not on each emission. The nullable Int comes straight
     * from the DAO's creditsAvailable observation.
     */
    override fun getLoadingState(): Flow<Int?> {
        Timber.d("[WalletFlow] WalletLocalDataSource - Starting to observe creditsAvailable")
        return dao.observeCreditsAvailable()
    }

    /**
     * Returns the DAO's totalCreditsOfPlan flow directly. Unlike getLoadingState, its element type
     * is a non-null Int.
     */
    override fun getErrorState(): Flow<Int> {
        Timber.d("[WalletFlow] WalletLocalDataSource - Starting to observe totalCreditsOfPlan")
        return dao.observeTotalCreditsOfPlan()
    }

    /**
     * Unlike the other two observers, this one does not log. The Boolean is nullable because the
     * DAO flow is.
     */
    override fun getProgress(): Flow<Boolean?> {
        return dao.observeIsRegistered()
    }

    /**
     * Parses the JSON column only when it is non-null and non-empty. A null, empty or unparsable
     * value ends up as emptyMap through the elvis. So does JSON that parses to null, such as the
     * literal "null".
     */
    fun WalletEntity.toWallet(): UserWalletConfiguration {
        val disabledPermissionsTools = disabledPermissionsToolsJson?.takeIf { it.isNotEmpty() }?.let { json ->
            try {
                // Boolean::class.javaObjectType is the boxed Boolean, so Moshi builds an adapter
                // for Map<String, Boolean> that matches the Kotlin type argument.
                moshi.adapter<Map<String, Boolean>>(
                    Types.newParameterizedType(
                        Map::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType
                    )
                ).fromJson(json)
            } catch (e: Exception) {
                // A corrupt column gives no disabled tools instead of failing the whole read. For
                // example, "{"x":true}" parses to mapOf("x" to true), while "[1]" throws, becomes
                // null and then emptyMap.
                null
            }
        } ?: emptyMap()

        // The entity's totalCreditsOfPlan maps to the model's totalCredits. Every other field
        // keeps its name and is grouped into Permissions and Profile.
        return UserWalletConfiguration(
            walletId = walletId,
            creditsAvailable = creditsAvailable,
            totalCredits = totalCreditsOfPlan,
            status = status,
            permissions = Permissions(
                canAccessToCheckout = canAccessToCheckout,
                canDownloadIconSvg = canDownloadIconSvg,
                canDownloadResourcePremium = canDownloadResourcePremium,
                canUpgradeProduct = canUpgradeProduct,
                canDowngradeProduct = canDowngradeProduct,
                canUseIA = canUseIA,
                canUseProjects = canUseProjects
            ),
            disabledPermissionsTools = disabledPermissionsTools,
            profile = Profile(
                hasCrown = hasCrown,
                hasLimitedCredits = hasLimitedCredits,
                hasSubscriptions = hasSubscriptions,
                hasUsedAiCredits = hasUsedAiCredits,
                hasUnlimitedTools = hasUnlimitedTools,
                isAnonymous = isAnonymous,
                isEnterprise = isEnterprise,
                isFromCoupon = isFromCoupon,
                isOwnerTeams = isOwnerTeams,
                isRegistered = isRegistered,
                isTeams = isTeams,
                isWhitelist = isWhitelist,
                needsDownloadsAttribution = needsDownloadsAttribution
            ),
            productNameFriendly = productNameFriendly
        )
    }

    /**
     * Mirrors toWallet: it flattens Permissions and Profile back into one row and serializes the
     * disabled-tools map.
     */
    private fun UserWalletConfiguration.toEntity(): WalletEntity {
        // An empty map is stored as null rather than "{}", and toWallet's null branch still turns
        // it back into an empty map.
        val disabledPermissionsToolsJson = if (disabledPermissionsTools.isNotEmpty()) {
            try {
                moshi.adapter<Map<String, Boolean>>(
                    Types.newParameterizedType(
                        Map::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType
                    )
                ).toJson(disabledPermissionsTools)
            } catch (e: Exception) {
                // On a serialization error the map is dropped without notice, but the rest of the
                // wallet is still written.
                null
            }
        } else {
            null
        }

        // Renames of entity or model fields must be mirrored in toWallet.
        return WalletEntity(
            walletId = walletId,
            creditsAvailable = creditsAvailable,
            totalCreditsOfPlan = totalCredits,
            status = status,
            productNameFriendly = productNameFriendly,
            hasCrown = profile.hasCrown,
            hasLimitedCredits = profile.hasLimitedCredits,
            hasSubscriptions = profile.hasSubscriptions,
            hasUsedAiCredits = profile.hasUsedAiCredits,
            hasUnlimitedTools = profile.hasUnlimitedTools,
            isAnonymous = profile.isAnonymous,
            isEnterprise = profile.isEnterprise,
            isFromCoupon = profile.isFromCoupon,
            isOwnerTeams = profile.isOwnerTeams,
            isRegistered = profile.isRegistered,
            isTeams = profile.isTeams,
            isWhitelist = profile.isWhitelist,
            needsDownloadsAttribution = profile.needsDownloadsAttribution,
            canAccessToCheckout = permissions.canAccessToCheckout,
            canDownloadIconSvg = permissions.canDownloadIconSvg,
            canDownloadResourcePremium = permissions.canDownloadResourcePremium,
            canUpgradeProduct = permissions.canUpgradeProduct,
            canDowngradeProduct = permissions.canDowngradeProduct,
            canUseIA = permissions.canUseIA,
            canUseProjects = permissions.canUseProjects,
            disabledPermissionsToolsJson = disabledPermissionsToolsJson
        )
    }
}
