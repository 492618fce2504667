package unnamed

/** The graph's name for the collected-resources DAO. */
typealias CollectedResourcesDao = UserResourceDao
