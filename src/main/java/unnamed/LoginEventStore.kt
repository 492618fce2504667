package unnamed

/** Built by the dependency graph (case 199) from what it passes in. */
class LoginEventStore
