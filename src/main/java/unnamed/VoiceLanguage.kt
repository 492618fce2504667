/*
 * Data holder of an id, identifier and name, compared by all three.
 */
package unnamed

data class VoiceLanguage(
    val id: Int,
    val identifier: String,
    val name: String
)
