package unnamed

class EditorLayoutState(taskRunner: TaskRunner3) {
    /**
     * These slots are read-only and always null in this class.
     */
    val headerContent: (() -> Unit)? = null
    val bodyContent: (() -> Unit)? = null
    val footerContent: (() -> Unit)? = null
    val overlayContent: (() -> Unit)? = null
    val sheetContent: (() -> Unit)? = null
}
