package unnamed

/**
 * Both label and action may be null; T must be a Function<Boolean>.
 */
data class AccessibilityAction<T>(
    val label: String?,
    val action: T?
) where T: Function<Boolean>
