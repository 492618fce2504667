package unnamed

import android.content.res.Configuration
import android.net.Uri

/**
 * Builds image cache keys for Uri models. Keys of android.resource Uris carry the
 * night-mode bits of the current configuration.
 */
class UriCacheKeyer : CacheKeyer {
    override fun cacheKey(model: Any, options: ImageRequestOptions): String {
        // A model that is not a Uri throws ClassCastException.
        val uri = model as Uri
        // For android.resource include the night-mode bits so day/night variants get separate keys.
        if (uri.scheme == "android.resource") {
            val base = uri.toString()
            // Only the night-mode bits are used, so other uiMode changes keep the same key.
            val night = options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return base + "-" + night
        }
        // Fallback to the canonical Uri.toString()
        return uri.toString()
    }
}
