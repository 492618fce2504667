package unnamed

/**
 * Constructor type of CollectionDetailFragmentViewModel (one injected slot); no caller reads a
 * member of it, so it declares none.
 */
interface DownloadRegistry
