package unnamed

/** Audio file formats the audio generators can return; [key] is the value the service takes. */
enum class OutputFormat(private val apiKey: String, private val title: String) {
    DEFAULT("mp3_44100_128", "MP3 · 44.1 kHz · 128 kbps"),
    MP3_HIGH("mp3_44100_192", "MP3 · 44.1 kHz · 192 kbps"),
    WAV("pcm_44100", "WAV · 44.1 kHz");

    fun key(): String = apiKey

    fun label(): String = title

    fun toApiValue(): String = apiKey

    companion object {
        @JvmField
        val ALL: List<OutputFormat> = entries.toList()
    }
}
