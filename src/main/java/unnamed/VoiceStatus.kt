package unnamed

/** Progress of a cloned voice on the server. */
enum class VoiceStatus(val value: String) {
    PENDING("pending"), PROCESSING("processing"), COMPLETED("completed"), FAILED("failed");

    companion object {
        /** Unknown values count as FAILED, so such a voice is never offered for use. */
        fun fromValue(value: String?): VoiceStatus =
            entries.firstOrNull { it.value.equals(value?.trim(), ignoreCase = true) } ?: FAILED
    }
}
