package unnamed

/** A graph binding. */
interface SearchRepository
