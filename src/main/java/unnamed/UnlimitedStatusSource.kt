package unnamed

/**
 * Whether the signed-in member's plan includes unlimited generation (the profile's
 * hasUnlimitedTools, from the stored user). The video options sheet shows its unlimited section
 * only then.
 */
class UnlimitedStatusSource(private val userInfoRepository: UserInfoRepository) {

    suspend fun check(): Boolean = userInfoRepository.loadUserInfo().profile?.hasUnlimitedTools == true
}
