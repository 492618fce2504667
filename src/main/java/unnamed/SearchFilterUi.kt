/*
 * Composables for a filter popup menu and its chip row. FilterChipSection keeps a visibility
 * holder whose target follows isChooseText. It composes the popup while either the current or the
 * target state is true, so the popup is not dropped the moment the target turns false. It builds a
 * placement from the offset and density and passes it, with the menu content, to
 * AnimateScaleAnimation. FilterChipGroup resolves default colors from the current palette and
 * forwards everything to FilterChipRow.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object SearchFilterUi {

    /**
     * The shared default passed as onStateChange when the caller gives none.
     */
    val DEFAULT_FILTER_STATE = FloatFormatterState(true)

    @Composable
    fun FilterChipSection(
        isChooseText: Boolean,
        onToggleClick: () -> Unit,
        modifier: Modifier,
        offset: Long = (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL),
        scrollPosition: ScrollPosition = MenuTokens.rememberScrollPosition(),
        onStateChange: FloatFormatterState = DEFAULT_FILTER_STATE,
        viewMode: OutlineCreator = ShapeTokens.fromKey(SurfaceTokens.shape),
        selectedItem: Long = ColorSchemes.currentColorFor(SurfaceTokens.containerColor),
        elevation: Float = PanelDefaults.elevation,
        topContent: ComposableLambdaWrapper
    ) {
        // The holder is remembered across recompositions, so the same holder persists. Only its
        // target state is set from isChooseText on each pass.
        val showChoose = remember { MutableValueHolder(false) }
        showChoose.targetState.value = isChooseText

        // The popup stays composed while it is shown or about to be shown
        if (showChoose.currentState.value || showChoose.targetState.value) {
            // Starts as black and is replaced by each value the placement callback reports.
            val selectedChipsByTitle = remember { StateFactory.mutableValueOf(ColorValue(ColorValue.Black)) }
            val colorValue = UiLocals.density.current
            // Rebuilt only when the offset or the density local changes; the callback stores each reported value
            // in selectedChipsByTitle for the menu content.
            val offsetTopXY = remember(offset, colorValue) {
                HorizontalPlacement(offset, colorValue) { boxStyle ->
                    selectedChipsByTitle.value = boxStyle
                }
            }

            // The menu content receives the same visibility holder and reported-value state that
            // this function set up.
            AnimateScaleAnimation(offsetTopXY, onToggleClick, onStateChange) {
                FilterMenuContent(
                    modifier,
                    showChoose,
                    selectedChipsByTitle,
                    scrollPosition,
                    viewMode,
                    selectedItem,
                    elevation,
                    topContent
                )
            }
        }
    }

    /**
     * The default color set holds the text, leading icon and trailing icon colors, followed by
     * their disabled forms with their alphas applied.
     */
    @Composable
    fun FilterChipGroup(
        items: ComposableLambdaWrapper,
        selectedChips: () -> Unit,
        modifier: Modifier = Modifier,
        isExpanded: Boolean = true,
        selectedChipsByTitle: SixLongValues = ColorSchemes.local.current.let { palette ->
            // Built once per palette and cached on it
            palette.cachedItemColors ?: SixLongValues(
                ColorSchemes.colorFor(palette, MenuTokens.textColor),
                ColorSchemes.colorFor(palette, MenuTokens.leadingIconColor),
                ColorSchemes.colorFor(palette, MenuTokens.trailingIconColor),
                ColorMath.withAlpha(
                    MenuTokens.disabledTextAlpha,
                    ColorSchemes.colorFor(palette, MenuTokens.disabledTextColor)
                ),
                ColorMath.withAlpha(
                    MenuTokens.disabledLeadingIconAlpha,
                    ColorSchemes.colorFor(palette, MenuTokens.disabledLeadingIconColor)
                ),
                ColorMath.withAlpha(
                    MenuTokens.disabledTrailingIconAlpha,
                    ColorSchemes.colorFor(palette, MenuTokens.disabledTrailingIconColor)
                )
            ).also { palette.cachedItemColors = it }
        },
        expandFromState: InsetValues = PanelDefaults.padding
    ) {
        FilterChipRow(items, selectedChips, modifier, isExpanded, selectedChipsByTitle, expandFromState)
    }

}
