package unnamed

/** The signed-in user's stored session, as the use cases and cookie jar read it. */
typealias SessionDataSource = SessionStore
