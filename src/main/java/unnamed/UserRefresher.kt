package unnamed

/** Handed to the post-purchase and wallet refreshers to reload the user after a purchase. */
class UserRefresher(val userRepository: UserRepository)
