package unnamed

/** A voice's apparent age as the voice API writes it. */
enum class VoiceAge(val value: String) {
    YOUNG("young"), MIDDLE_AGED("middle_aged"), OLD("old"), UNKNOWN("unknown");

    companion object {
        fun fromValue(value: String?): VoiceAge =
            entries.firstOrNull { it.value.equals(value?.trim(), ignoreCase = true) } ?: UNKNOWN
    }
}
