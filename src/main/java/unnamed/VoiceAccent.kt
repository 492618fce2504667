/*
 * Holds one voice accent's numeric id, identifier string and display name.
 */
package unnamed

data class VoiceAccent(
    val id: Int,
    val identifier: String,
    val name: String,
)
