package unnamed

// Simple holder for the toggle state
class MultiWindowModeChangedInfo(
    val enabled: Boolean
)
