package unnamed

/**
 * Both label and action may be null; T must be LazyParams<Boolean>.
 */
data class AccessibilityAction<T>(
    val label: String?,
    val action: T?
) where T: LazyParams<Boolean>
