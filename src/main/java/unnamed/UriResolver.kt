package unnamed

import android.net.Uri

/**
 * Suspends while resolving; the result may be null.
 */
interface UriResolver {
    /**
     * Resolves [uri] with the given [meta].
     */
    suspend fun resolve(uri: Uri, meta: VideoReferenceConstraints): String?
}
