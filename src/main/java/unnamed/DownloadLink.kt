/*
 * A value bundling a filename, url and prompt, each optional at construction.
 */
package unnamed

data class DownloadLink(
    val filename: String = "",
    val url: String = "",
    val prompt: String = "",
)
