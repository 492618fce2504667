/*
 * Resolves component colors from the composition's local color scheme. The first call for a scheme
 * looks up each token, applies the disabled opacities, composites the disabled container over the
 * surface color, and stores the ten colors on the scheme. Later calls with the same scheme return
 * that stored object.
 */
package unnamed

object TextStyleResolver {
    @JvmField
    val stability: Int

    init {
        // These two steps run once, when the object is first used.
        stability = 0
        RuntimeInit.ensure()
    }

    @JvmStatic
    fun resolveTextStyle(composer: Composer): ColorSchemeValues {
        val scheme = composer.consume(ColorSchemeKey.localColorScheme) as ColorScheme
        val cached = scheme.cachedComponentColors
        // The cache lives on the scheme object, so a different scheme instance computes its own
        // colors.
        if (cached == null) {
            val containerColor = ColorSchemeKey.get(scheme, ComponentColorTokens.containerColor)
            val selectedToken = ComponentColorTokens.selectedColor
            val selectedColor = ColorSchemeKey.get(scheme, selectedToken)
            val contentToken = ComponentColorTokens.contentColor
            val contentColor = ColorSchemeKey.get(scheme, contentToken)
            // The second content color reuses the content token and the second selected color
            // reuses the selected token, so each pair holds equal values.
            val secondContentColor = ColorSchemeKey.get(scheme, contentToken)
            val secondSelectedColor = ColorSchemeKey.get(scheme, selectedToken)
            val disabledContainer = ColorSchemeKey.get(scheme, ComponentColorTokens.disabledContainerColor)
            // Only the disabled container is composited over the surface after its opacity is
            // applied; the disabled selected and content colors keep their reduced alpha.
            val disabledContainerColor = ColorCompositing.compositeOver(
                ColorAlpha.copy(ComponentColorTokens.disabledContainerOpacity, disabledContainer),
                scheme.surface
            )
            val disabledSelectedToken = ComponentColorTokens.disabledSelectedColor
            val disabledSelected = ColorSchemeKey.get(scheme, disabledSelectedToken)
            val disabledSelectedOpacity = ComponentColorTokens.disabledSelectedOpacity
            val disabledSelectedColor = ColorAlpha.copy(disabledSelectedOpacity, disabledSelected)
            val disabledContentToken = ComponentColorTokens.disabledContentColor
            val disabledContent = ColorSchemeKey.get(scheme, disabledContentToken)
            val disabledContentOpacity = ComponentColorTokens.disabledContentOpacity
            val disabledContentColor = ColorAlpha.copy(disabledContentOpacity, disabledContent)
            // These repeat the disabled content and disabled selected lookups and give the same
            // colors as the two above.
            val secondDisabledContentColor = ColorAlpha.copy(disabledContentOpacity, ColorSchemeKey.get(scheme, disabledContentToken))
            val secondDisabledSelectedColor = ColorAlpha.copy(disabledSelectedOpacity, ColorSchemeKey.get(scheme, disabledSelectedToken))
            val values = ColorSchemeValues(
                containerColor,
                selectedColor,
                contentColor,
                secondContentColor,
                secondSelectedColor,
                disabledContainerColor,
                disabledSelectedColor,
                disabledContentColor,
                secondDisabledContentColor,
                secondDisabledSelectedColor
            )
            // The result is stored so that later calls for this scheme skip all the lookups.
            scheme.cachedComponentColors = values
            return values
        }
        return cached
    }
}
