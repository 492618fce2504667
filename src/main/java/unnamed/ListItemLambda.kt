/*
 * Draws one color swatch per index, selected when its option equals the state's background color
 * selection; a click passes that option to the callback.
 */
package unnamed

import androidx.compose.runtime.Composable

class ListItemLambda(
	private val items: ArrayList<ColorOption>,
	private val pagerState: ImageEditorViewModel2.UiState,
	private val onItemClick: (ColorOption) -> Unit,
) : @Composable (scope: j67, Int) -> Unit {

	@Composable
	override fun invoke(scope: j67, index: Int) {
		val option = items[index]
		val isSelected = option == pagerState.backgroundColorSelection
		BackgroundEditorPanels.ColorSwatch(option, isSelected) { onItemClick(option) }
	}
}
