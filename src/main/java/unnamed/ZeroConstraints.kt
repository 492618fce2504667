package unnamed

object ZeroConstraints {
    @JvmField
    val ZERO_CONSTRAINTS: Int = 0

    /**
     * Runs once, when the object is first initialized; ZERO_CONSTRAINTS stays 0.
     */
    init {
        // Builds constraints with zero max width and height; the result is not kept
        ConstraintsFactory.create(maxWidth = 0, maxHeight = 0)
    }
}
