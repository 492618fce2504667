package unnamed

/** Built fresh for the logout manager and for each agent repository. */
class EntryGuard
