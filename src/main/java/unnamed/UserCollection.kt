package unnamed

/** The user data behind a path, [PublicApi.fetchUserData] (DataRepository.fetchUserData); no caller reads its fields yet. */
class UserCollection
