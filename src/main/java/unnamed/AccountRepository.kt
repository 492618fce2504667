package unnamed

/** The user's web account. */
interface AccountRepository
