package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel.CreationDetailEvent

/**
 * Page change callback for creation detail viewpager.
 * Handles page changes, triggers lazy loading, updates UI state, and updates the menu for the current creation's tool.
 *
 * @property activity The [CreationDetailActivity] instance for accessing adapter and ViewModel.
 */
class CreationDetailPageChangeCallback(val activity: CreationDetailActivity) : ViewPager2.OnPageChangeCallback() {

	override fun onPageSelected(position: Int) {
		super.onPageSelected(position)

		val creationsAdapter = activity.creationsAdapter
		val currentList = creationsAdapter.items
		val listSize = currentList.size
		val currentState = activity.getViewModel().state.value

		// Load more pages when approaching end of loaded data
		if (position >= listSize - 2 && currentState.hasMorePages && !currentState.isLoading) {
			val nextPage = currentState.maxLoadedPage + 1
			activity.getViewModel().onEvent(CreationDetailEvent.LoadPage(page = nextPage))
		} else if (position <= 1) {
			// Load earlier pages when approaching start of loaded data
			val minPage = currentState.minLoadedPage

			// Pages start at 1, so nothing earlier is requested once page 1 is loaded, nor while a
			// load is running.
			if (minPage > 1 && !currentState.isLoading) {
				activity.getViewModel().onEvent(
					CreationDetailEvent.LoadPage(
						page = minPage - 1
					)
				)
			}
		}

		// Preload adjacent pages
		activity.preloadAdjacent(position = position)

		// Update menu visibility based on current creation's tool
		val adapter = activity.creationsAdapter
		// A null item makes isAiEditor false, so recreate stays allowed.
		val currentCreation = adapter.getCreationAt(position)
		val isAiEditor = currentCreation?.tool == ContentTypeInfo.AI_EDITOR
		val menuProvider = activity.menuProvider.value

		with(menuProvider) {
			recreateAllowed = !isAiEditor
			updateMenuItems()
		}
		val updatedAdapter = activity.creationsAdapter

		activity.updateUiState(creation = updatedAdapter.getCreationAt(position))
	}
}
