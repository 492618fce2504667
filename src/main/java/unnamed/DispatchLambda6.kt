/*
 * Adapts composable content to a two-argument lambda chosen by kind. Kind 0 wraps the second
 * captured lambda in the palette's style through StyledContent.provide. Any other kind calls the
 * captured three-argument content with the captured DialogHandle. Each branch returns Unit.
 */
package unnamed

class DispatchLambda6(
    private val first: Any?,
    private val second: Any?,
    private val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            0 -> run {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Passes the lowest flag bit and whether the lowest two bits differ from 2, e.g.
                // changed = 2 gives 0 and false; a false result skips the group.
                if (composer.o(changed and 1, (changed and 3) != 2)) {
                    StyledContent.provide(
                        (first as ColorPalette).style,
                        second as Function2<Any?, Any?, Any?>,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> run {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.o(changed and 1, (changed and 3) != 2)) {
                    (first as Function3<DialogHandle, Composer, Int, Any?>).invoke(second as DialogHandle, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
