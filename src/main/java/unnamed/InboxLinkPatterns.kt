package unnamed

/**
 * The link shapes an inbox notification can carry, matched on the cleaned path: the web app
 * prefix ("/app" or "/pikaso") is cut first, as ShareUrlNormalizer and DeepLinkRouter read them.
 */
internal object InboxLinkPatterns {
    val pathCleanupRegex = ShareUrlNormalizer.APP_PREFIX_PATTERN

    /** A project link; group 1 is the project id, the creation comes in the creationId query. */
    val parentPathRegex = ShareUrlNormalizer.PROJECT_PATTERN

    /** A plain creation link; group 1 is the creation id. */
    val creationPathRegex = ShareUrlNormalizer.CREATION_PATTERN

    fun toExternalUrl(url: String): String = ShareUrlNormalizer.normalizeUrl(url)
}
