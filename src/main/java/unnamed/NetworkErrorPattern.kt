package unnamed

/** Shows a load error that the user can resolve by retrying; [onRetry] loads again. */
fun interface NetworkErrorPattern {
    fun showErrorResolvable(error: String, onRetry: () -> Unit)
}
