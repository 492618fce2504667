package unnamed

/** A graph binding. */
interface ResourceParser
