package unnamed

/** Built by the graph over the session store. */
class SessionTokenReader(val sessionStore: SessionStore)
