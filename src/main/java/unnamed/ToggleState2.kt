package unnamed

// Simple holder for the toggle state
class ToggleState2(
    val enabled: Boolean
)
