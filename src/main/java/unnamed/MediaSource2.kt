package unnamed

/**
 * Declares no members of its own beyond those of MediaSource.
 */
interface MediaSource2 : MediaSource
