package unnamed

/** Built by the dependency graph (userFlags()) from what it passes in. */
class UserFlags(
    val userRepository: UserRepository,
    val tag: Byte,
)
