/*
 * Contract with a single getter that supplies an AudioStream value.
 */
package unnamed

interface EmbeddedViewFocusProvider {
    fun getEmbeddedViewFocusRect(): AudioStream
}
