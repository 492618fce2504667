package unnamed

/** A character of a production; slug, name, description and sheetImages are never null. */
data class CastMember(
    val id: Long?,
    val slug: String,
    val name: String,
    val description: String,
    val sort: Int?,
    val avatarUrl: String?,
    val prompt: String?,
    val archetype: String?,
    val customModelId: Long?,
    val sheetImages: List<CharacterSheetImage>,
)
