package unnamed

/** A cinematographer section (camera, lens brand, focal length, aperture) with its options and the one selected. */
data class CinematographerSectionItem(
    val selectedIndex: Int,
    val iconRes: Int,
    val key: String,
    val title: String,
    val options: List<CinematographerOption>,
)
