package unnamed

/** A graph binding, built as AppsLocalSourceImpl. */
interface AppsLocalSource
