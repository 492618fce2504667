package unnamed

/**
 * Single method, so callers can supply a lambda as the opener.
 */
fun interface UriOpener {
    /**
     * Opens the given [uri].
     */
    fun openUri(uri: String)
}
