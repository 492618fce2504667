/*
 * Caches one TextLayout for fixed text, density, font resolver, style, placeholders and soft-wrap
 * setting. updateLayout must be called with the current layout direction. It reuses the cached
 * layout unless none exists yet, the direction differs from the previous call, or the layout
 * reports itself stale.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TextLayoutCache(
    private val text: AnnotatedString,
    private val density: Density,
    private val fontResolver: TypefaceResolver,
    private val textStyle: TextStyle,
    private val placeholders: List<AnnotatedStringRange<PlaceholderSpec>>,
    private val softWrap: Boolean
) {
    /**
     * Layout direction passed to the previous updateLayout call, compared on the next one.
     */
    private var lastConstraints: LayoutDirection? = null
    private var layout: TextLayout? = null

    fun updateLayout(layoutDirection: LayoutDirection) {

        val currentLayout = layout

        val shouldRecompute = currentLayout == null
                || layoutDirection != lastConstraints
                || currentLayout.isStale()

        this.lastConstraints = layoutDirection
        this.layout = if (shouldRecompute) {
            // The style is merged with the direction before building, which is why a direction
            // change forces a rebuild.
            with(textStyle.mergeTextConfig(layoutDirection)) {
                TextLayout(
                    text,
                    density,
                    fontResolver,
                    this,
                    placeholders,
                    softWrap
                )
            }
        } else {
            currentLayout
        }
    }
}
