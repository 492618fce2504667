/*
 * Holds a voice use case's numeric id, string identifier, name and image URL, with data-class
 * equality and copy.
 */
package unnamed

data class VoiceUseCase(
    val id: Int,
    val identifier: String,
    val name: String,
    val imageUrl: String
)
