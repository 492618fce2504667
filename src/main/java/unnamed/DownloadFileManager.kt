package unnamed

/** The screens' name for the download helper that tracks the app's system downloads. */
typealias DownloadFileManager = DownloadHelper2
