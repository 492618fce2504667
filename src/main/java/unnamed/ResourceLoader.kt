package unnamed

/** A graph binding, built as ResourceLoaderImpl. */
interface ResourceLoader
