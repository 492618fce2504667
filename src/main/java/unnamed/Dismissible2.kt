package unnamed

/**
 * Optional dismiss hook; the default implementation does nothing.
 */
interface Dismissible2 {
    /**
     * Override this only when dismissing has work to do.
     */
    fun dismiss() {}
}
