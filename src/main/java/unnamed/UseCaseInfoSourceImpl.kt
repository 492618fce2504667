package unnamed

import com.daltarel.freepik.features.profile.domain.model.Permissions
import com.daltarel.freepik.features.profile.domain.model.Profile
import com.daltarel.freepik.features.wallet.framework.model.UserWalletScheme

/** The wallet remote source over the wallet service (graph: useCaseInfoSource()). */
class UseCaseInfoSourceImpl(private val walletApi: WalletApi) : UseCaseInfoSource {

    override suspend fun fetchFormUseCaseInfo(partialUrl: String): ResultWrapper<UserWalletConfiguration> =
        tryCall { walletApi.getUserWallet(partialUrl) }.let { result ->
            when (result) {
                is ResultWrapper.Success -> ResultWrapper.Success(result.value.toConfiguration())
                is ResultWrapper.Failure -> result
            }
        }

    private fun UserWalletScheme.toConfiguration() = UserWalletConfiguration(
        walletId = walletId,
        creditsAvailable = creditsAvailable,
        totalCredits = totalCreditsOfPlan,
        status = status,
        permissions = Permissions(
            canAccessToCheckout = permissions.canAccessToCheckout,
            canDownloadIconSvg = permissions.canDownloadIconSvg,
            canDownloadResourcePremium = permissions.canDownloadResourcePremium,
            canUpgradeProduct = permissions.canUpgradeProduct,
            canDowngradeProduct = permissions.canDowngradeProduct,
            canUseIA = permissions.canUseIA,
            canUseProjects = permissions.canUseProjects,
        ),
        disabledPermissionsTools = disabledPermissionsTools,
        profile = Profile(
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
            isSharedPool = profile.isSharedPool,
            isTeams = profile.isTeams,
            isWhitelist = profile.isWhitelist,
            needsDownloadsAttribution = profile.needsDownloadsAttribution,
        ),
        productNameFriendly = productNameFriendly,
    )
}
