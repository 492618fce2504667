package unnamed

/** Music model ids the model list marks (GetModelsMapper): the Lyria 3 models write lyrics into the song. */
object MusicModelIds {
    @JvmField
    val LYRIA_WITH_LYRICS_CONTENT: Set<String> = setOf("google-lyria-3", "google-lyria-3-pro")
}
