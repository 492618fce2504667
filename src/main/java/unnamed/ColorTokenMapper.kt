/*
 * Resolves a ColorToken to the TextStyle stored in the matching property of the value that the
 * given controller supplies for colorTokenKey. Each call consumes that key once through the
 * controller and reads a single property from the result; nothing is cached between calls.
 */
package unnamed

import androidx.compose.ui.text.TextStyle

internal object ColorTokenMapper {

    /**
     * A single provider wrapping ColorTokenKey, created once with the object and shared by every
     * lookup.
     */
    val colorTokenKey = MigrationValueProvider(ColorTokenKey)

    /**
     * Property names are the token names in lower camel case, e.g. ColorToken.IconPrimary reads
     * iconPrimary. Because the when is an expression with no else, a new token fails to compile
     * until it gets a branch here.
     */
    fun resolveColor(token: ColorToken, controller: MediaController): TextStyle = when (token) {
        ColorToken.BackgroundDefault -> controller.consume(colorTokenKey).backgroundDefault
        ColorToken.BackgroundAlternative -> controller.consume(colorTokenKey).backgroundAlternative
        ColorToken.BackgroundStrongContrastDefault -> controller.consume(colorTokenKey).backgroundStrongContrastDefault
        ColorToken.IconDefault -> controller.consume(colorTokenKey).iconDefault
        ColorToken.IconAlternative -> controller.consume(colorTokenKey).iconAlternative
        ColorToken.IconStrong -> controller.consume(colorTokenKey).iconStrong
        ColorToken.IconStrongContrast -> controller.consume(colorTokenKey).iconStrongContrast
        ColorToken.IconDisabled -> controller.consume(colorTokenKey).iconDisabled
        ColorToken.IconPrimary -> controller.consume(colorTokenKey).iconPrimary
        ColorToken.IconStrongContrastDisabled -> controller.consume(colorTokenKey).iconStrongContrastDisabled
        ColorToken.ContentDefault -> controller.consume(colorTokenKey).contentDefault
        ColorToken.ContentDisabled -> controller.consume(colorTokenKey).contentDisabled
        ColorToken.ContentStrongDefault -> controller.consume(colorTokenKey).contentStrongDefault
        ColorToken.PrimaryDefault -> controller.consume(colorTokenKey).primaryDefault
        ColorToken.ErrorDefault -> controller.consume(colorTokenKey).errorDefault
        ColorToken.ErrorAlternative -> controller.consume(colorTokenKey).errorAlternative
        ColorToken.ErrorStrong -> controller.consume(colorTokenKey).errorStrong
        ColorToken.SuccessDefault -> controller.consume(colorTokenKey).successDefault
        ColorToken.SuccessAlternative -> controller.consume(colorTokenKey).successAlternative
        ColorToken.SuccessStrong -> controller.consume(colorTokenKey).successStrong
        ColorToken.WarningDefault -> controller.consume(colorTokenKey).warningDefault
        ColorToken.WarningAlternative -> controller.consume(colorTokenKey).warningAlternative
        ColorToken.WarningStrong -> controller.consume(colorTokenKey).warningStrong
        ColorToken.BrandDefault -> controller.consume(colorTokenKey).brandDefault
        ColorToken.InformationDefault -> controller.consume(colorTokenKey).informationDefault
        ColorToken.InformationAlternative -> controller.consume(colorTokenKey).informationAlternative
        ColorToken.InformationStrong -> controller.consume(colorTokenKey).informationStrong
        ColorToken.BackdropDefault -> controller.consume(colorTokenKey).backdropDefault
        ColorToken.BackdropStrong -> controller.consume(colorTokenKey).backdropStrong
        ColorToken.SecondaryDefault -> controller.consume(colorTokenKey).secondaryDefault
    }
}
