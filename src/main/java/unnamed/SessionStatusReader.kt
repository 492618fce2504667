package unnamed

/** Built by the graph over the session store. */
class SessionStatusReader(val sessionStore: SessionStore)
