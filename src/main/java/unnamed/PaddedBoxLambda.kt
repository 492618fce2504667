/*
 * Composable lambda that emits a Spacer whose Modifier gets the stored horizontal and vertical
 * values, or skips to its group end when composer.o returns false.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class PaddedBoxLambda(
    private val horizontal: Dp,
    private val vertical: Dp,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if (composer.o(changed and 1, changed and 3 != 2)) {
            Spacer(
                androidx.compose.foundation.layout.b.n(Modifier, horizontal, vertical),
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
