package unnamed

/**
 * Checker to verify if the node associated with a [RetryableScreen] is attached.
 */
class AttachedNodeChecker(
    private val screen: RetryableScreen
) : Checkable {

    /**
     * Reads the same property as isChecked, so both always agree for one instance.
     */
    companion object {

        /**
         * Property selector for [AttachedNodeChecker].
         */
        val selector: (AttachedNodeChecker) -> Boolean = { it.screen.node.isAttached }
    }

    override fun isChecked(): Boolean {
        return screen.node.isAttached
    }
}
