/*
 * Immutable value pairing a code and a label with lines of content.
 */
package unnamed

data class VoiceCloningHelpText(
	val code: String,
	val label: String,
	val content: List<String>,
)
