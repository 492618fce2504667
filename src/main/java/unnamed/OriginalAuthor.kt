package unnamed

/** The creator of an originals production; name, roleLabel and bio are never null. */
data class OriginalAuthor(
    val name: String,
    val roleLabel: String,
    val bio: String,
    val avatarUrl: String?,
    val youtubeChannelUrl: String?,
    val instagramUrl: String?,
    val xUrl: String?,
    val discordUrl: String?,
)
