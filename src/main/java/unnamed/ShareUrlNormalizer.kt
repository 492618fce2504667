package unnamed

/**
 * Turns app paths into absolute web app URLs.
 */
internal object ShareUrlNormalizer {

  /**
   * The lookahead needs a slash after the prefix, so "/app/x" matches but "/app" alone or
   * "/apps/x" does not.
   */
  val APP_PREFIX_PATTERN = Regex(pattern = "^/(app|pikaso)(?=/)")
  val PROJECT_PATTERN = Regex(pattern = "^/projects/([^/?#]+)")
  val CREATION_PATTERN = Regex(pattern = "^/creation/([^/?#]+)")

  /**
   * Absolute `http` URLs are returned unchanged. Otherwise repeated slashes in the path are collapsed,
   * the path is put under `/app` unless it already starts with `/app/` or `/pikaso/`, and query and
   * fragment are kept.
   *
   * @param url Raw URL or path.
   * @return Absolute URL string.
   */
  fun normalizeUrl(url: String): String {
    // Any string starting with "http" counts, including "https".
    if (url.startsWith("http")) return url

    val rawPath = url.substringBefore('?').substringBefore('#')
    // Example: "/projects//a?x=1#y" gives rawPath "/projects//a" and suffix "?x=1#y", so the
    // result ends in "/app/projects/a?x=1#y".
    val queryParamsAndHash = url.removePrefix(rawPath)
    val path = Regex(pattern = """/{2,}""").replace(input = rawPath, replacement = "/")
    val hasAppPrefix = APP_PREFIX_PATTERN.containsMatchIn(input = path)

    val transformedPath = when {
      hasAppPrefix -> path
      else -> "/app$path"
    }

    return "https://www.webapp.example$transformedPath$queryParamsAndHash"
  }
}
