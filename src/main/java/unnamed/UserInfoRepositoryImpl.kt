package unnamed

import com.daltarel.freepik.data.remote.freepik.user.UserInfoWrapperScheme
import com.daltarel.freepik.features.profile.domain.model.Permissions
import com.daltarel.freepik.features.profile.domain.model.Profile
import com.daltarel.freepik.features.profile.domain.model.UserInfo
import com.daltarel.freepik.features.profile.domain.model.UserInfoWrapper
import com.daltarel.freepik.features.profile.domain.model.UserToolsLimits
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Built by the dependency graph (case 43) from what it passes in. The stored user lives in
 * [userInfoDao] (table `users`); the network members read the user service's profile
 * (GET v1/user) with the signed-in user's bearer from [session], and the plan's credits its wallet
 * ([walletApi]).
 */
class UserInfoRepositoryImpl(
    val userInfoDao: UserInfoDao,
    private val api: UserProfileApi,
    private val session: AnalyticsTracking,
    private val walletApi: WalletApi,
) : UserInfoRepository {

    private suspend fun <T> call(block: suspend () -> T): ResultWrapper<T> = safeResultCall(block)

    private suspend fun profile(bearer: String): UserInfoWrapperScheme = api.getUserProfile("Bearer $bearer")

    /** The profile's user as LoadUserInfo maps it: a missing name or avatar becomes "". */
    private fun UserInfoWrapperScheme.user(): UserInfo? = data?.let {
        UserInfo(id = it.id, login = it.login, email = it.email, name = it.name ?: "", avatar = it.avatar ?: "", walletId = it.walletId)
    }

    /** The plan's AI credits: the credits left and the plan's total, from the wallet the profile names. */
    override suspend fun fetchPlan(bearer: String): ResultWrapper<UserToolsLimits> = call {
        val wallet = walletApi.getUserWallet(checkNotNull(profile(bearer).data?.walletId))
        UserToolsLimits(credits = wallet.creditsAvailable, totalCredits = wallet.totalCreditsOfPlan)
    }

    // No service call of the tree answers these; they fail as a missing route would.
    override suspend fun fetchNotifications(): ResultWrapper<String?> = ResultWrapper.Failure(ApiError.NotFound)
    override suspend fun fetchSettings(): ResultWrapper<Boolean> = ResultWrapper.Failure(ApiError.NotFound)
    override suspend fun updateEmail(bearer: String): ResultWrapper<Boolean> = ResultWrapper.Failure(ApiError.NotFound)
    override suspend fun updatePassword(bearer: String, current: String): ResultWrapper<Boolean> = ResultWrapper.Failure(ApiError.NotFound)

    /** Its value is a [UserInfoWrapper] (UserInfoSyncUseCase casts it so). */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchSubscription(bearer: String): ResultWrapper<String?> = call {
        val p = profile(bearer)
        UserInfoWrapper(data = p.user(), meta = p.meta?.asDomainModel())
    } as ResultWrapper<String?>

    override suspend fun fetchCurrentUser(): ResultWrapper<UserInfo> =
        when (val r = call { profile(session.getToken()).user() }) {
            is ResultWrapper.Success -> r.value?.let { ResultWrapper.Success(it) } ?: ResultWrapper.Failure(ApiError.NotFound)
            is ResultWrapper.Failure -> r
        }

    override suspend fun saveUserInfo(userInfo: UserInfo): Any? = userInfoDao.upsertUser(userInfo.toEntity())

    /** The stored user, or [UserInfo.empty] when none is stored. */
    override suspend fun loadUserInfo(): UserInfo = userInfoDao.getAllUsers().first()?.toDomain() ?: UserInfo.empty()

    /** The stored user's id (0 while none is stored). */
    override fun observeConnectionCount(): Flow<Int> = userInfoDao.getAllUsers().map { it?.id?.toInt() ?: 0 }
}

private fun UserInfo.toEntity() = UserEntity(
    id.toLong(), login, email, name, avatar, walletId, creditsAvailable, totalCreditsOfPlan, status?.name,
    productNameFriendly, permissions?.canUpgradeProduct, profile?.hasCrown, profile?.hasLimitedCredits,
    profile?.hasSubscriptions, profile?.hasUsedAiCredits, profile?.hasUnlimitedTools, profile?.isAnonymous,
    profile?.isEnterprise, profile?.isFromCoupon, profile?.isOwnerTeams, profile?.isRegistered, profile?.isTeams,
    profile?.isWhitelist, profile?.needsDownloadsAttribution, permissions?.canAccessToCheckout,
    permissions?.canDownloadIconSvg, permissions?.canDownloadResourcePremium, permissions?.canUseIA,
)

/** A profile (or permissions) was stored when its first flag was. */
private fun UserEntity.toDomain() = UserInfo(
    id = id.toInt(), login = login, email = email, name = name, avatar = avatar, walletId = walletId,
    creditsAvailable = creditsAvailable, totalCreditsOfPlan = totalCreditsOfPlan,
    status = UserStatus.entries.find { it.name == status },
    profile = hasCrown?.let {
        Profile(it, hasLimitedCredits == true, hasSubscriptions == true, hasUsedAiCredits == true,
            hasUnlimitedTools == true, isAnonymous == true, isEnterprise == true, isFromCoupon == true,
            isOwnerTeams == true, isRegistered == true, isTeams = isTeams == true, isWhitelist = isWhitelist == true,
            needsDownloadsAttribution = needsDownloadsAttribution == true)
    },
    productNameFriendly = productNameFriendly,
    permissions = canAccessToCheckout?.let {
        Permissions(it, canDownloadIconSvg ?: true, canDownloadResourcePremium ?: true,
            canUpgradeProduct = canUpgradeProduct ?: false, canUseIA = canUseIA ?: true)
    },
)
