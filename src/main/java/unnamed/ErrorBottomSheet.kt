package unnamed

/**
 * What a generator screen's error sheet shows: an icon, a title, the message, the text of its one
 * button and the [action] that button takes. GenerationErrorFragment displays it.
 */
data class ErrorBottomSheet(
    @JvmField val iconRes: Int,
    @JvmField val titleRes: Int,
    @JvmField val message: String,
    @JvmField val buttonTextRes: Int,
    @JvmField val action: Action,
) {
    /** What the sheet's button does. */
    enum class Action { ChangeModel, OpenPaywall, Upgrade, Retry, Dismiss }
}
