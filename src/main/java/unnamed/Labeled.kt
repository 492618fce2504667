package unnamed

/**
 * Contract for screens that expose a non-null label (the screen key of their content
 * description).
 */
interface Labeled {
	fun getLabel(): String
}
