package unnamed

/** A graph binding, built as UpdateCheckerImpl. */
interface UpdateChecker
