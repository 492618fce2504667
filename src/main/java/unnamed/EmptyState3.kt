package unnamed

/**
 * title and message are read-only and fixed at construction.
 */
class EmptyState3 : BaseViewModel() {
    val title: String = ""
    val message: String = ""
}
