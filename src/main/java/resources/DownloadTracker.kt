package resources

/** A graph binding: counts the downloads of stock resources. */
interface DownloadTracker
