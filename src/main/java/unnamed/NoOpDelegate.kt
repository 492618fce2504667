package unnamed

/**
 * Default Delegate that does nothing.
 */
class NoOpDelegate : Delegate
