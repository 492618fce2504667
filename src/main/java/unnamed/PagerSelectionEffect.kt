package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports each page from [pagerState] to [currentOnPageSelected]. When the current state has a
 * selected tool and its page index differs from the reported page and lies inside its filter list,
 * animates the pager to that index.
 */
suspend fun PagerSelectionEffect(
    pagerState: PagerState,
    currentOnPageSelected: ValueHolder4<(Int) -> Unit>,
    currentState: ValueHolder4<ImageEditorViewModel2.UiState>
) {
    // settledPage changes only after scrolling settles, so pages passed mid-swipe are not
    // reported.
    snapshotFlow { pagerState.settledPage }
        .collect(ok4(kn9(), FlowCollector<Int> { page ->
            currentOnPageSelected.value(page)

            val state = currentState.value
            val selectedToolIndex = state.selectedTool
            val toolIndex = state.count

            if (selectedToolIndex != null && page != toolIndex) {
                // The pager animates only when toolIndex is a valid index into filters.
                if (toolIndex in state.filters.indices) {
                    pagerState.animateScrollToPage(toolIndex)
                }
            }
        }))
}
