package unnamed

/** Range of durations a video model offers; value is the service's name for it. */
enum class DurationConfig(val value: String) {
    QUICK_RANGE("quick"),
    SHORT_RANGE("short"),
    LONG_RANGE("long"),
    EXTENDED_RANGE("extended");

    companion object {
        /** The default range. */
        val Short: DurationConfig get() = SHORT_RANGE

        fun fromValue(value: String?): DurationConfig? = entries.firstOrNull { it.value == value }

        /** A range is given by its value or by its constant's name. */
        fun fromRange(range: String?): DurationConfig? = fromValue(range) ?: entries.firstOrNull { it.name == range }
    }
}
