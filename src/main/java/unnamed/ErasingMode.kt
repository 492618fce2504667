package unnamed

/** The editor state's name for the retouch tool's mode. */
typealias ErasingMode = RetouchMode
