package unnamed

object Defaults {
    /**
     * A single instance, created when Defaults is first accessed and shared by all users.
     */
    @JvmField
    val DEFAULT: DefaultMarker = DefaultMarker()
}
