package unnamed

internal object CanFocusState : BoundsListener {
    private var canFocus: Boolean? = null

    /**
     * Reading before the first setActive call throws IllegalStateException.
     */
    override fun isActive(): Boolean {
        return canFocus
            ?: error("canFocus is read before it is written")
    }

    override fun setActive(isActive: Boolean) {
        canFocus = isActive
    }
}
