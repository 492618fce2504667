package unnamed

/**
 * Creates a [SelectionUpdater] for a given view.
 */
val selectionUpdaterFactory = ::SelectionUpdater
