/*
 * Appends a ShapeElement to a Modifier: the given alignment flagged false, or the Center preset
 * flagged true as the default.
 */
package unnamed

import androidx.compose.ui.Modifier

object ActionChainProvider : Transformer7 {
    override fun transform(element: Modifier, value: Alignment): Modifier {
        return element.then(ShapeElement(value, false))
    }

    override fun transformDefault(element: Modifier): Modifier {
        return element.then(ShapeElement(Alignment.AlignmentPresets.Center, true))
    }
}
