/*
 * Maps the BT.2020 HLG and PQ Compose color spaces to their Android framework counterparts; any
 * other color space yields null.
 */
package unnamed

import android.graphics.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

public fun ColorSpace2.toColorSpace(): ColorSpace? =
    when {
        this == ColorSpaces.Bt2020Hlg -> ColorSpace.get(ColorSpace.Named.BT2020_HLG)
        this == ColorSpaces.Bt2020Pq -> ColorSpace.get(ColorSpace.Named.BT2020_PQ)
        else -> null
    }
