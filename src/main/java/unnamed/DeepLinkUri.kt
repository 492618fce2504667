package unnamed

import android.net.Uri

/** Reads the app's Originals links: .../originals/{production}[/{episode}]. */
object DeepLinkUri {
    class Originals(val slug: String, val episode: String?) {
        val id: String get() = slug
        val suffix: String? get() = episode
    }

    /** The production and optional episode of an Originals link, or null for any other link. */
    fun parse(uri: Uri): Originals? {
        val segments = uri.pathSegments
        if (segments.size < 2 || segments[0] != "originals" || segments[1].isBlank()) return null
        return Originals(segments[1], segments.getOrNull(2))
    }

    fun parseOriginals(uri: Uri): Originals? = parse(uri)
}
