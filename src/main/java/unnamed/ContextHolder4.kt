package unnamed

/**
 * The variant only picks a branch and is never stored.
 */
class ContextHolder4(context: WorkflowAppSource, variant: Byte) {
    val context: WorkflowAppSource

    init {
        // Every variant keeps the same delegate.
        when (variant.toInt()) {
            1 -> this.context = context
            else -> this.context = context
        }
    }
}
