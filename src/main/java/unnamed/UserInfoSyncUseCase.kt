/*
 * Refreshes the signed-in user's info. It fetches subscription data with the stored token. When
 * the user has a wallet id, wallet details from walletFetcher are merged over that data. Whatever
 * info results is saved to userInfoStore and then returned as success. A failed wallet lookup
 * falls back to the unmerged info, while a failed subscription fetch is returned unchanged and
 * nothing is saved.
 */
package unnamed

import com.daltarel.freepik.features.profile.domain.model.UserInfo
import com.daltarel.freepik.features.profile.domain.model.UserInfoWrapper

class UserInfoSyncUseCase(
    private val userRepository: UserInfoRepository,
    private val userInfoStore: UserInfoSync,
    private val sessionProvider: RepositoryHolder,
    private val walletFetcher: StyleResolver
) {
    suspend fun syncUserInfo(): ResultWrapper<UserInfo> {
        // A missing token is still sent, as an empty string.
        val token = sessionProvider.repository.getUserToken().orEmpty()
        
        return when (val response = userRepository.fetchSubscription(token)) {
            is ResultWrapper.Success -> {
                // The response value must be a UserInfoWrapper or the cast throws; null data falls
                // back to UserInfo.empty().
                var userInfo: UserInfo = (response.value as UserInfoWrapper).data 
                                ?: UserInfo.empty()
                val walletId = userInfo.walletId
                // Without a wallet id the wallet lookup is skipped and the fetched info is stored
                // as is.
                if (walletId.isNullOrEmpty()) {
                    userInfoStore.syncUserInfo(userInfo)
                    ResultWrapper.Success(userInfo)
                } else {
                    when (val walletResult = walletFetcher.resolveStyle(walletId)) {
                        is ResultWrapper.Failure -> {
                            userInfoStore.syncUserInfo(userInfo)
                            ResultWrapper.Success(userInfo)
                        }
                        is ResultWrapper.Success -> {
                            val config = walletResult.value
                            // Only these fields are overwritten; all others keep the subscription
                            // values. Status is the UserStatus entry whose name matches
                            // config.status ignoring case, or null when none matches.
                            val updatedUserInfo = userInfo.copy(
                                walletId = config.walletId,
                                creditsAvailable = config.creditsAvailable,
                                totalCreditsOfPlan = config.totalCredits,
                                status = UserStatus.entries.find { it.name.equals(config.status, ignoreCase = true) },
                                profile = config.profile,
                                productNameFriendly = config.productNameFriendly,
                                permissions = config.permissions
                            )
                            userInfoStore.syncUserInfo(updatedUserInfo)
                            ResultWrapper.Success(updatedUserInfo)
                        }
                    }
                }
            }
            is ResultWrapper.Failure -> response
        }
    }
}
