package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The theme's colors, one per ColorToken, provided to compositions through ColorsKey.
 */
class ColorTokenPalette(
    val P1: Color, val P2: Color, val P3: Color,
    val S1: Color, val S2: Color, val S3: Color,
    val GREEN_45: Color, val GREEN_50: Color, val GREEN_55: Color, val GREEN_60: Color, val GREEN_65: Color,
    val GREEN_70: Color,
    val BLUE_45: Color, val BLUE_60: Color, val BLUE_65: Color, val BLUE_70: Color, val BLUE_70_2: Color,
    val BLUE_75: Color,
    val AM1: Color, val AM2: Color, val AM3: Color, val AM4: Color,
    val A1: Color, val A2: Color, val A3: Color,
    val AP1: Color, val AP2: Color, val AP3: Color, val AP4: Color, val AP5: Color,
)
