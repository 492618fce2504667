package unnamed

object Defaults {
    /**
     * A single instance, created when Defaults is first accessed and shared by all users.
     */
    @JvmField
    val DEFAULT: DefaultMarker = DefaultMarker()
}

/** The marker object [Defaults.DEFAULT] holds; it carries no state. */
class DefaultMarker
