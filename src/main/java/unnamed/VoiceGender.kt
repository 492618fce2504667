package unnamed

/** A voice's gender as the voice API writes it. */
enum class VoiceGender(val value: String) {
    MALE("male"), FEMALE("female"), NEUTRAL("neutral");

    fun key(): String = value

    companion object {
        /** Unknown or missing values count as NEUTRAL. */
        fun fromValue(value: String?): VoiceGender = parse(value) ?: NEUTRAL

        fun parse(value: String?): VoiceGender? = entries.firstOrNull { it.value.equals(value?.trim(), ignoreCase = true) }
    }
}
