package unnamed

/** A graph binding, built as FilterLocalSourceImpl. */
interface FilterLocalSource
