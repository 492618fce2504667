/*
 * Lookup tables that pair keyword regexes with categories and categories with suggestion words.
 * Each category a pattern yields has its own suggestion list, while "general" has suggestions but
 * no pattern.
 */
package unnamed

/**
 * The Regex patterns are built without options, so they match case-sensitively.
 */
object PromptSuggestionTables {

    // Suggestion words keyed by category.
    val CATEGORY_SUGGESTIONS: Map<String, List<String>> = mapOf(
        "thinking" to listOf("Ideaforging", "Sparkconnecting", "Thoughtcrafting", "Magnimusing"),
        "image"    to listOf("Pixelforging", "Colorpouring", "Lightcasting", "Transfiguring", "Magnilicious"),
        "video"    to listOf("Framecasting", "Motionforging", "Scenecrafting", "Magniframing"),
        "audio"    to listOf("Soundforging", "Waveweaving", "Beatcrafting", "Magnituning"),
        "search"   to listOf("Gemhunting", "Summoning", "Pathfinding", "Magniscouting"),
        "general"  to listOf("Conjuring", "Dreamscaling", "Wonderforging", "Magnifreaking"),
    )

    // Keyword patterns and the category each one maps to.
    val KEYWORD_CATEGORIES: List<Pair<Regex, String>> = listOf(
        Regex("image|upscale|background|expand|variation|sketch|mockup|relight|skin|camera|crop|resize|svg|designer") to "image",
        Regex("video|lipsync|cinematographer|concatenate") to "video",
        Regex("voice|sound|music|audio|tts") to "audio",
        Regex("search|context|knowledge|web") to "search",
        Regex("plan|propose|specialist|transfer") to "thinking",
    )
}
