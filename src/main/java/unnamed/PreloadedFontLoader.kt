/*
 * Loads only local font requests, blocking, through a platform typeface factory chosen by API
 * level, and returns null for every other request.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Build

/**
 * Loads local fonts synchronously; asynchronous loading is not supported.
 */
object PreloadedFontLoader : FontLoader {
    /**
     * The suspending path always throws UnsupportedOperationException, so callers must use
     * loadBlocking instead.
     */
    override suspend fun awaitLoad(
        context: Context,
        request: FontRequest,
    ): Typeface? =
        throw UnsupportedOperationException("All preloaded fonts are optional local.")

    override fun loadBlocking(context: Context, request: FontRequest): Typeface? {
        return when (request) {
            is LocalFontRequest -> {
                // API 28 (P) and later use TypefaceFactory, and older releases use
                // LegacyTypefaceFactory.
                val platformFontLoader: CustomTypeface =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        TypefaceFactory()
                    } else {
                        LegacyTypefaceFactory()
                    }
                platformFontLoader.createAsync(
                    request.family,
                    request.weight, request.style, request.variationSettings, context
                )
            }

            else -> null
        }
    }
}
