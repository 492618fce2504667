package unnamed

/** The service that speaks a voice, as the voice API names it. */
enum class VoiceProvider(val value: String) {
    ELEVEN_LABS("elevenlabs"), GOOGLE("google"), UNKNOWN("unknown");

    companion object {
        fun fromValue(value: String?): VoiceProvider =
            entries.firstOrNull { it.value.equals(value?.trim(), ignoreCase = true) } ?: UNKNOWN
    }
}
