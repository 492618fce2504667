package unnamed

class UserProfileLoader(
    private val profileRepository: ProfileRepository,
    private val userRepository: FlowWrapper,
    ) {

    /**
     * Uses the first emitted user, and with no user it loads id 0.
     */
    suspend operator fun invoke() = profileRepository.loadProfile(userRepository.user.first()?.id ?: 0)
}
