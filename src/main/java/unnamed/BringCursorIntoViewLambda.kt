/*
 * Picks a rectangle for the offset that core.b yields after bpc.e and translator.b, then hands it
 * to provider.a: layout.b at that offset, at the previous offset once it reaches the length of
 * layout.a.a.b, or a built raa when both are zero.
 */
package unnamed

class BringCursorIntoViewLambda(
    private val provider: c71,
    private val core: wnc,
    private val state: ap7,
    private val result: soc,
    private val translator: vw8
) {

    suspend fun invoke() {
        val delegate = state.a
        val layout = result.a
        val transformedOffset = translator.b(bpc.e(core.b))
        // Example: with length 5, offset 5 uses layout.b(4), offset 3 uses layout.b(3), and offset
        // 0 with length 0 takes the raa branch.
        val fallbackRect = if (transformedOffset >= layout.a.a.b.length) {
            if (transformedOffset == 0) {
                // Nothing to measure: a 1-wide box from the computed size
                val bounds = hmc.a(
                    delegate.b,
                    delegate.d,
                    delegate.e
                )
                raa(0.0f, 0.0f, 1.0f, (bounds and 0xffffffffL).toInt().toFloat())
            } else {
                layout.b(transformedOffset - 1)
            }
        } else {
            layout.b(transformedOffset)
        }
        provider.a(fallbackRect)
    }
}
