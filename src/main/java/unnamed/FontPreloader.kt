package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield

/** Loads the fonts of a list in order and publishes the first one that loads. */
internal class FontPreloader(
    private val fonts: List<FontItem>,
    initial: Any?,
    private val request: TypefaceRequestKey,
    private val loader: FontLoader,
    private val onResult: (PreloadResult) -> Unit,
    private val resolverContext: ResolverContext,
) : ValueHolder4<Any?> {
    /** Current resolved font value, starting with the initial one. */
    private val mState: MutableStateFlow<Any?> = MutableStateFlow(initial)

    /** Indicates if the preloading is still in progress. */
    private var loading: Boolean = true

    override val value: Any?
        get() = mState.value

    /**
     * Tries the fonts with loading strategy 2 in order until one loads.
     * Always invokes onResult with the current value and whether the coroutine is still active,
     * also when loading fails or is cancelled.
     */
    suspend fun loadFonts() {
        try {
            for (font in fonts) {
                // Fonts with any other loading strategy are skipped without a yield.
                if (font.loadingStrategy.value == 2) {
                    val result = loader.load(font, resolverContext) { loadFont(font) }
                    if (result != null) {
                        mState.value = resolveFontValue(
                            request.fontFamily,
                            result,
                            font,
                            request.fontWeight,
                            request.fontStyle,
                        )
                        // The first font that loads wins, and later fonts are never attempted.
                        break
                    }
                    // Yielding between failed fonts lets cancellation take effect before the next
                    // attempt.
                    yield()
                }
            }
        } finally {
            // Read in finally, so it is false after cancellation and onResult can tell a finished
            // run from a cancelled one.
            val hasCompleted = coroutineContext.isActive
            loading = false
            onResult(PreloadResult(mState.value, hasCompleted))
        }
    }

    /**
     * Loads a font with a 15 second timeout.
     *
     * @param font The font to load
     * @return The loaded font, or null if it failed or was cancelled while the coroutine is still active
     */
    suspend fun loadFont(font: FontItem): Any? {
        try {
            return withTimeoutOrNull(15000L) {
                loader.fetch(font, resolverContext)
            }
        } catch (exception: CancellationException) {
            // A timeout already yields null. Cancellation from elsewhere while still active counts
            // as a failed font. Otherwise it is rethrown.
            if (!coroutineContext.isActive) {
                throw exception
            } else {
                return null
            }
        } catch (exception: Exception) {
            // Other failures go to the context's handler if one is installed, and the font counts
            // as failed.
            coroutineContext[CoroutineExceptionHandler]?.handleException(
                coroutineContext,
                IllegalStateException("Unable to load font $font", exception),
            )
            return null
        }
    }
}
