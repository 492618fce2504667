package unnamed

/**
 * Contract for types that expose a non-null title string.
 */
interface Labeled {
	val title: String
}
