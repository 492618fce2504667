package unnamed

/** Built by the dependency graph (case 145) from what it passes in. */
class MotionRemoteSourceImpl(
    val apiService: FreepikApi,
    val userRepository: UserRepository,
) : MotionRemoteSource
