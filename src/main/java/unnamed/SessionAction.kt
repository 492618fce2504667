package unnamed

/** Acts on the session store; the graph builds it tagged 0 for the lifecycle observer and 1 for the token refresher. */
class SessionAction(val sessionStore: SessionStore, val tag: Byte) {
    /** The store the session refresher snapshots before and after waiting for its lock. */
    val dataSource: SessionStore get() = sessionStore
}
