package unnamed

/** Built by the graph over the session store. */
class SessionObserver(val sessionStore: SessionStore)
