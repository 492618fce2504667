package unnamed

/** Hands one source (the session store, CompanyInfo or the tracking DAO) to the class that gets it. */
class LinkProvider(val source: Any)
