/*
 * Holds fixed lookup data for an assistant: lists of playful status words per category and an
 * ordered list of regex-to-category routes. The two maps are independent values with no shared
 * state.
 */
package unnamed

object AssistantSuggestions {
  /**
   * Each category key maps to four or five words, and the same word never appears under two keys.
   */
  val suggestionsByCategory: Map<String, List<String>> =
    mapOf(
      "thinking" to listOf("Ideaforging", "Sparkconnecting", "Thoughtcrafting", "Magnimusing"),
      "image" to
        listOf("Pixelforging", "Colorpouring", "Lightcasting", "Transfiguring", "Magnilicious"),
      "video" to
        listOf("Framecasting", "Motionforging", "Scenecrafting", "Magniframing"),
      "audio" to
        listOf("Soundforging", "Waveweaving", "Beatcrafting", "Magnituning"),
      "search" to
        listOf("Gemhunting", "Summoning", "Pathfinding", "Magniscouting"),
      "general" to listOf("Conjuring", "Dreamscaling", "Wonderforging", "Magnifreaking"),
    )

  /**
   * The patterns have no anchors and may overlap, so "video background" fits both the image and
   * video entries.
   */
  val categoryRoutingPatterns: List<Pair<Regex, String>> =
    listOf(
      Regex("spaces|workflow|board") to "spaces",
      Regex(
        "image|upscale|background|expand|variation|sketch|mockup|relight|skin|camera|crop|resize|svg|designer"
      ) to "image",
      Regex("video|lipsync|cinematographer|concatenate") to "video",
      Regex("voice|sound|music|audio|tts") to "audio",
      Regex("search|context|knowledge|web") to "search",
      Regex("plan|propose|specialist|transfer") to "thinking",
    )
}
