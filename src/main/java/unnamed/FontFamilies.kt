/*
 * Defines an abstract font family type with shared default, sans-serif, serif, monospace and
 * cursive instances. It also declares a resolver interface that turns a family, weight, style and
 * synthesis setting into a ResolvedTypeface.
 */
package unnamed

abstract class FontFamilies {
    companion object {
        val Default: DefaultFontFamily = DefaultFontFamily()

        val SansSerif: Token = Token("sans-serif", "FontFamily.SansSerif")

        val Serif: Token = Token("serif", "FontFamily.Serif")

        val Monospace: Token = Token("monospace", "FontFamily.Monospace")

        val Cursive: Token = Token("cursive", "FontFamily.Cursive")
    }

    interface TypefaceResolver {
        fun resolve(
            fontFamily: FontFamilies,
            fontWeight: FontWeight,
            fontStyle: Int,
            fontSynthesis: Int
        ): ResolvedTypeface
    }
}
