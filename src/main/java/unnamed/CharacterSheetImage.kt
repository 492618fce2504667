package unnamed

/** One image of a cast member's character sheet. */
data class CharacterSheetImage(
    val url: String,
)
