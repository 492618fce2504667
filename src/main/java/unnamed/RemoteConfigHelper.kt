package unnamed

/** The user repository and the remote flags the download helpers are built with (FragmentComponentImpl). */
class RemoteConfigHelper(
    val profileRepository: UserRepository,
    val remoteConfigStore: UserFlagsStore,
)
