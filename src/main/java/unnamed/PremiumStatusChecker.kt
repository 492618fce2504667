package unnamed

/**
 * Tells whether the signed-in user is premium, i.e. the stored user's profile has a subscription.
 * A user without stored info or profile counts as not premium.
 */
class PremiumStatusChecker(
    private val userInfoRepository: UserInfoRepository,
) {
    suspend operator fun invoke(): Boolean =
        userInfoRepository.loadUserInfo().profile?.hasSubscriptions == true
}
