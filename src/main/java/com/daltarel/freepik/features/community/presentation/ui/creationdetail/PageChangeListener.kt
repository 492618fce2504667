/*
 * Handles each pager selection by doing three things in order. It asks for the next page when the
 * selection nears the end of the list, preloads the neighbouring videos, and reports the position
 * to the activity's view model.
 */
package com.daltarel.freepik.features.community.presentation.ui.creationdetail

import androidx.viewpager2.widget.ViewPager2

class PageChangeListener(
	private val activity: CommunityCreationDetailActivity,
) : ViewPager2.OnPageChangeCallback() {

	override fun onPageSelected(position: Int) {
		super.onPageSelected(position)

		val adapter = activity.creationsAdapter
		val size = adapter.items.size

		val state = activity.viewModel.uiState.value

		// With 10 items, positions 8 and 9 request page maxLoadedPage + 1, unless a load is
		// already running or no pages remain.
		if (position >= size - 2 && state.hasMorePages && !state.isLoading) {
			activity.viewModel.handleAction(
				CommunityCreationDetailActivityViewModel.Action.LoadPage(
					page = state.maxLoadedPage + 1
				)
			)
		}

		activity.preloadAround(position)

		activity.viewModel.handleAction(
			CommunityCreationDetailActivityViewModel.Action.OnPageSelected(position = position)
		)
	}

}
