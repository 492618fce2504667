package unnamed

/**
 * Simple data holder for a named value.
 */
data class ValueElement(
	val name: String,
	val value: Any?
)
