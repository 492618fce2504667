package unnamed

/**
 * The edit history the image editor is given. The editor keeps its versions in its UI state
 * (versions / currentVersionIndex) and calls nothing on it; kept because the injector passes it
 * by position.
 */
class EditHistory
