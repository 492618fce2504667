/*
 * Sets up the app's Compose typography: two font families built from bundled font resources, and
 * one TextStyles holder of twelve styles. Each style pairs a size, a line height, a family and a
 * weight. Compose picks a font from the style's family by matching the style's weight against the
 * weights declared below.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.daltarel.freepik.R

object AppTypography {
    /**
     * Declares a font for each weight the styles below request (Normal, Medium and SemiBold), so
     * each of those weights has its own file.
     */
    val GeistFamily = FontFamily(
        Font(
            resId = R.font.geist_regular,
            weight = FontWeight.Normal
        ),
        Font(
            resId = R.font.geist_medium,
            weight = FontWeight.Medium
        ),
        Font(
            resId = R.font.geist_semibold,
            weight = FontWeight.SemiBold
        )
    )

    /**
     * Registers the same extrabold file under both Normal and SemiBold, so either weight draws the
     * same glyphs. The styles below request SemiBold.
     */
    private val esklarheinFamily =
        FontFamily(
            Font(
                resId = R.font.esklarheit_extrabold,
                weight = FontWeight.Normal
            ),
            Font(
                resId = R.font.esklarheit_extrabold,
                weight = FontWeight.SemiBold
            ),
        )

    /**
     * Line heights are set as size multiples. The esklarheit styles use 1.2 times the size (34 sp
     * gives 40.8 sp, 24 sp gives 28.8 sp), except mdBold at 20 sp to 28 sp. The Geist styles use
     * 1.5 (16 sp to 24 sp) or 1.6 (12 sp to 19.2 sp), and xsMedium uses 10 sp to 11 sp.
     */
    val typography = TextStyles(
        display = TextStyle(
            fontSize = 34.sp,
            lineHeight = 40.8.sp,
            fontFamily = esklarheinFamily,
            fontWeight = FontWeight.SemiBold
        ),

        xxBold = TextStyle(
            fontSize = 32.sp,
            lineHeight = 38.4.sp,
            fontFamily = esklarheinFamily,
            fontWeight = FontWeight.SemiBold
        ),
        xlBold = TextStyle(
            fontSize = 28.sp,
            lineHeight = 33.6.sp,
            fontFamily = esklarheinFamily,
            fontWeight = FontWeight.SemiBold
        ),
        lgBold = TextStyle(
            fontSize = 24.sp,
            lineHeight = 28.8.sp,
            fontFamily = esklarheinFamily,
            fontWeight = FontWeight.SemiBold
        ),
        mdBold = TextStyle(
            fontSize = 20.sp,
            lineHeight = 28.sp,
            fontFamily = esklarheinFamily,
            fontWeight = FontWeight.SemiBold
        ),
        xxLg = TextStyle(
            fontSize = 18.sp,
            lineHeight = 27.sp,
            fontFamily = GeistFamily,
            fontWeight = FontWeight.SemiBold
        ),
        xlSemiBold = TextStyle(
            fontSize = 16.sp,
            lineHeight = 24.sp,
            fontFamily = GeistFamily,
            fontWeight = FontWeight.SemiBold
        ),
        lgSemiBold = TextStyle(
            fontSize = 14.sp,
            lineHeight = 22.4.sp,
            fontFamily = GeistFamily,
            fontWeight = FontWeight.SemiBold
        ),
        lgNormal = TextStyle(
            fontSize = 14.sp,
            lineHeight = 22.4.sp,
            fontFamily = GeistFamily,
            fontWeight = FontWeight.Normal
        ),
        smSemiBold = TextStyle(
            fontSize = 12.sp,
            lineHeight = 19.2.sp,
            fontFamily = GeistFamily,
            fontWeight = FontWeight.SemiBold
        ),
        smNormal = TextStyle(
            fontSize = 12.sp,
            lineHeight = 19.2.sp,
            fontFamily = GeistFamily,
            fontWeight = FontWeight.Normal
        ),
        xsMedium = TextStyle(
            fontSize = 10.sp,
            lineHeight = 11.sp,
            fontFamily = GeistFamily,
            fontWeight = FontWeight.Medium
        ),
    )

    /** The app's text styles, from the display heading down to the extra-small label. */
    class TextStyles(
        val display: TextStyle,
        val xxBold: TextStyle,
        val xlBold: TextStyle,
        val lgBold: TextStyle,
        val mdBold: TextStyle,
        val xxLg: TextStyle,
        val xlSemiBold: TextStyle,
        val lgSemiBold: TextStyle,
        val lgNormal: TextStyle,
        val smSemiBold: TextStyle,
        val smNormal: TextStyle,
        val xsMedium: TextStyle,
    )
}
