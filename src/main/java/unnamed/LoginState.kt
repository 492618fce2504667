package unnamed

/** Built by the dependency graph (case 187) from what it passes in. */
class LoginState(
    val sessionStore: SessionStore,
    val userRepository: UserRepository,
)
