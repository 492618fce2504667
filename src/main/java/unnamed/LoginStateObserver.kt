package unnamed

/** Built by the dependency graph (case 198) from what it passes in. */
class LoginStateObserver(
    val loginState: LoginState,
)
