/*
 * Composable lambda that tints the item's themed drawable with the given color. A private
 * composable forwards its color, text style and content to ProvideColorAndTextStyle.
 */
package unnamed

import androidx.compose.runtime.Composable

class ThemedContentLambda(private val item: TextContextMenuItem) : (ColorValue, Composer, Int) -> Unit {
    override fun invoke(it: ColorValue, composer: Composer, changed: Int) {
        val tint = it.packedValue
        var flags = changed
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(tint)) 4 else 2
        }
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
            // Moves the tint slot from the first position to the second. Example: 4 becomes 32,
            // which ThemedDrawable reads as "tint changed".
            ThemedDrawable(item.themeAttr, tint, composer, flags shl 3 and 0x70)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

@Composable
private fun ThemedContentLambda(
    color: Long,
    textStyle: TextStyle,
    content: @Composable () -> Unit
) {
    ProvideColorAndTextStyle(color, textStyle, content)
}
