package unnamed

/**
 * One entry of a generator's resume-options row (under the prompt box): its text, an optional
 * icon and an optional colour for text and icon (null keeps the row item's default colours).
 */
data class ResumeOption(
    @JvmField val title: String,
    @JvmField val iconRes: Int? = null,
    @JvmField val colorRes: Int? = null,
)
