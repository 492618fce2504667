/*
 * Holds shared corner constants: RoundedCornerShape values and CornerSize values in dp, each built
 * once when the object is first used. Both sets use 48, 28, 32, 4, 16, 20, 12 and 8 dp, and the
 * number in each name is the radius in dp.
 */
package unnamed

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

@Suppress("unused")
internal object Dimens {
    /**
     * A SIZE_ shape rounds all four corners by the same radius, so SIZE_16 gives each corner
     * 16.dp.
     */
    val SIZE_48 = RoundedCornerShape(48.dp)
    val SIZE_28 = RoundedCornerShape(28.dp)
    val SIZE_32 = RoundedCornerShape(32.dp)
    val SIZE_4 = RoundedCornerShape(4.dp)
    val SIZE_16 = RoundedCornerShape(16.dp)
    val SIZE_20 = RoundedCornerShape(20.dp)
    val SIZE_12 = RoundedCornerShape(12.dp)
    val SIZE_8 = RoundedCornerShape(8.dp)

    /**
     * CORNER_ values are bare radii, not whole shapes.
     */
    val CORNER_48 = CornerSize(48.dp)
    val CORNER_28 = CornerSize(28.dp)
    val CORNER_32 = CornerSize(32.dp)
    val CORNER_4 = CornerSize(4.dp)
    val CORNER_16 = CornerSize(16.dp)
    val CORNER_20 = CornerSize(20.dp)
    val CORNER_12 = CornerSize(12.dp)
    /**
     * ZERO is the only radius with no matching shape.
     */
    val ZERO = CornerSize(0.dp)
    val CORNER_8 = CornerSize(8.dp)
}
