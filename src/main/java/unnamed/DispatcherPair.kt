package unnamed

/**
 * Holds a pair of optional navigation dispatchers, at least one of which is non-null.
 *
 * @property navigationDispatcher The dispatcher for navigation events.
 * @property backPressedDispatcher The dispatcher for back press events.
 */
internal class DispatcherPair(
    val navigationDispatcher: z88?,
    val backPressedDispatcher: ui8?
) {
    init {
        // Both null fails construction with IllegalArgumentException. Either one alone, or both
        // together, is accepted.
        require(navigationDispatcher != null || backPressedDispatcher != null) {
            "At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null."
        }
    }
}
