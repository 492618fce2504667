/*
 * Maps design color tokens to the colors of a ColorTokenPalette supplied through a static
 * composition local. resolveColor reads the palette from the given Composer and returns the
 * palette field named after the token. A palette must therefore be provided above the calling
 * composition before any token is resolved.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * If no provider exists above the reader, this default runs and throws with the given message, so
 * there is no fallback palette.
 */
val ColorsKey = staticCompositionLocalOf<ColorTokenPalette> { error("No ColorTokenPalette provided") }

/**
 * Takes the Composer explicitly and reads through composer.consume, an internal Compose API, which
 * requires this opt-in.
 */
@OptIn(InternalComposeApi::class)
fun resolveColor(token: ColorToken, composer: Composer): Color {
    // Despite its name, typography holds the ColorTokenPalette looked up through ColorsKey.
    val typography: ColorTokenPalette = composer.consume(ColorsKey)

    // The when has no else branch, so every ColorToken constant needs a branch here, and a token
    // added without one stops compilation.
    return when (token) {
        // Primary
        ColorToken.PRIMARY_P1 -> typography.P1
        ColorToken.PRIMARY_P2 -> typography.P2
        ColorToken.PRIMARY_P3 -> typography.P3

        // Secondary
        ColorToken.SECONDARY_S3 -> typography.S3
        ColorToken.SECONDARY_S2 -> typography.S2
        ColorToken.SECONDARY_S1 -> typography.S1

        // FullExtended
        ColorToken.FULL_EXTENDED_GREEN_65 -> typography.GREEN_65
        ColorToken.FULL_EXTENDED_GREEN_60 -> typography.GREEN_60
        ColorToken.FULL_EXTENDED_GREEN_55 -> typography.GREEN_55
        ColorToken.FULL_EXTENDED_GREEN_50 -> typography.GREEN_50
        ColorToken.FULL_EXTENDED_GREEN_45 -> typography.GREEN_45
        ColorToken.FULL_EXTENDED_GREEN_70 -> typography.GREEN_70
        ColorToken.FULL_EXTENDED_BLUE_75 -> typography.BLUE_75
        ColorToken.FULL_EXTENDED_BLUE_70 -> typography.BLUE_70
        ColorToken.FULL_EXTENDED_BLUE_65 -> typography.BLUE_65
        ColorToken.FULL_EXTENDED_BLUE_60 -> typography.BLUE_60
        ColorToken.FULL_EXTENDED_BLUE_70_2 -> typography.BLUE_70_2
        ColorToken.FULL_EXTENDED_BLUE_45 -> typography.BLUE_45

        // Accent
        ColorToken.ACCENT_AM4 -> typography.AM4
        ColorToken.ACCENT_AM3 -> typography.AM3
        ColorToken.ACCENT_AM2 -> typography.AM2
        ColorToken.ACCENT_AM1 -> typography.AM1
        ColorToken.ACCENT_A3 -> typography.A3
        ColorToken.ACCENT_A2 -> typography.A2
        ColorToken.ACCENT_A1 -> typography.A1
        ColorToken.ACCENT_AP1 -> typography.AP1
        ColorToken.ACCENT_AP2 -> typography.AP2
        ColorToken.ACCENT_AP3 -> typography.AP3
        ColorToken.ACCENT_AP4 -> typography.AP4
        ColorToken.ACCENT_AP5 -> typography.AP5
    }
}
