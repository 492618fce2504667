package unnamed

/** The agent screen's name for the fragment component's media downloader (the injector hands it provideMediaDownloader()). */
typealias EditorPreferences = MediaDownloader
