package unnamed

/** The session answer of [PublicApi.fetchSession] (DataRepository.fetchSession); no caller reads its fields yet. */
class Session
