package unnamed

/** The signed-in user's account, session tracking and stored user info. */
interface UserRepository
