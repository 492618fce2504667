package unnamed

/**
 * Type identifiers that count as generators rather than tools.
 */
object GeneratorTypes {

    /**
     * Entries are lowercase and lookups lowercase the key first, so "Video" also counts as a
     * generator.
     */
    val generatorTypes: Set<String> = setOf(
        "text-to-image",
        "reimagine",
        "variations",
        "upload",
        "assistant",
        "image-character-generator",
        "video",
        "video-upload",
        "video-generator",
        "audio",
        "voiceover",
        "music-generation",
        "sound-effect",
    )

    /**
     * Returns [id] only when both [id] and [key] are non-blank and the lowercased [key]
     * is not one of [generatorTypes]. Returns `null` otherwise.
     */
    fun pickIdIfNotTool(id: String?, key: String?): String? {
        // A null or blank id or key, e.g. " ", returns null before the type check runs.
        val nonBlankId = id?.takeUnless { it.isBlank() } ?: return null
        val nonBlankKey = key?.takeUnless { it.isBlank() } ?: return null
        val isGenerator = nonBlankKey.lowercase() in generatorTypes
        return if (isGenerator) null else nonBlankId
    }
}
