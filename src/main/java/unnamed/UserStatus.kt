package unnamed

/** Wallet states of a user that block access (see ProfileAccessResolver); null means none. */
enum class UserStatus { PAUSED, UNPAID, CANCELLED }
