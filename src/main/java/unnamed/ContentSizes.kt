/*
 * Builds content and container colors for the current color scheme from role tokens, giving the
 * disabled states an alpha, and caches the result on the scheme so later reads reuse it. First
 * access to the object runs ComponentTokens.initialize().
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object ContentSizes {
    init {
        ComponentTokens.initialize()
    }

    @Composable
    @ReadOnlyComposable
    fun computeContentSizes(): ContentColors {
        val scheme = LocalColorScheme.current
        val cached = scheme.cachedColors
        // Once a value is cached it is returned unchanged, so later changes to the scheme's token
        // colors are not picked up while cachedColors stays set.
        if (cached != null) { return cached }

        val content = scheme.fromToken(ReplayHelpers.ENABLED_ROLE)
        val container = scheme.fromToken(ReplayHelpers.DEFAULT_ROLE)
        val responsive = scheme.fromToken(ReplayHelpers.SECONDARY_CONTAINER_ROLE)
        val hovered = scheme.fromToken(ReplayHelpers.SECONDARY_CONTAINER_ROLE)
        val selected = scheme.fromToken(ReplayHelpers.DEFAULT_ROLE)
        // Disabled content is the only color composited onto the surface; the other disabled
        // colors keep their alpha.
        val disabledContent = ColorValue.copy(
            ReplayHelpers.DISABLED_CONTENT_ALPHA,
            scheme.fromToken(ReplayHelpers.DISABLED_CONTENT_ROLE)
        ).blendOnto(scheme.surface)

        val disabledContainer = ColorValue.copy(
            ReplayHelpers.DISABLED_CONTAINER_ALPHA,
            scheme.fromToken(ReplayHelpers.ON_SURFACE_ROLE)
        )

        val disabledIcon = ColorValue.copy(
            ReplayHelpers.PRESSED_STATE_ALPHA,
            scheme.fromToken(ReplayHelpers.DISABLED_ICON_ROLE)
        )

        val disabledLabel = ColorValue.copy(
            ReplayHelpers.PRESSED_STATE_ALPHA,
            scheme.fromToken(ReplayHelpers.DISABLED_ICON_ROLE)
        )

        val disabledOutline = ColorValue.copy(
            ReplayHelpers.DISABLED_CONTAINER_ALPHA,
            scheme.fromToken(ReplayHelpers.ON_SURFACE_ROLE)
        )

        return ContentColors(
            content,
            container,
            responsive,
            hovered,
            selected,
            disabledContent,
            disabledContainer,
            disabledIcon,
            disabledLabel,
            disabledOutline
        ).also { scheme.cachedColors = it }
    }
}
