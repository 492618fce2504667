/*
 * Runs the wrapped preloader's loadFonts inside a suspending execute call.
 */
package unnamed

class FontListResolveContinuation(private val asyncLoader: FontPreloader) {
    suspend fun execute() {
        asyncLoader.loadFonts()
    }
}
