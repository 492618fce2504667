package unnamed

/** A graph binding. */
interface AppInfoSource
