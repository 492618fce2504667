package unnamed

/** One choice of a cinematographer section (a camera, a lens ...): its id, the value sent, its label and icon. */
data class CinematographerOption(
    val id: String,
    val value: String,
    val label: String?,
    val imageUrl: String? = null,
)
