package unnamed

/** Graph case 7: refreshes the session's tokens through [stateHolder]'s gateway. */
class TokenRefresher(
    val statusReader: SessionStatusReader,
    val sessionAction: SessionAction,
    val stateHolder: AuthStateHolder,
    val observer: SessionObserver,
)
