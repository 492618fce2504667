/*
 * One function object whose behavior is picked by the kind byte given at construction. Most kinds
 * read a single field from a view model UI state, a few reformat strings or copy an item with a
 * new status, and several simply return Unit. The caller must pass a param of the type its kind
 * expects, or the cast throws ClassCastException.
 */
package unnamed

import com.daltarel.freepik.features.agent.domain.model.AgentMessage
import com.daltarel.freepik.features.agent.domain.model.AgentMessageStatus
import com.daltarel.freepik.features.agent.framework.remote.capitalizeFirst
import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragmentViewModel
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragmentViewModel
import com.daltarel.freepik.features.authors.presentation.ui.AuthorsActivityViewModel

class SelectorFunction2(
    private val kind: Byte,
) : (Any?) -> Any? {
    /**
     * Any kind outside 0 to 28, including negative byte values, falls to the else branch and casts
     * to the use-image UI state.
     */
    override fun invoke(param: Any?): Any? = when (kind.toInt()) {
        0 -> Unit
        1 -> (param as FileStatusViewModel.UiState).downloadFinished
        2 -> capitalizeFirst(param as String)
        3 -> (param as AgentHistoryFragmentViewModel.UiState).error
        // Uppercases only the first character, e.g. "photo" becomes "Photo"; an empty string is
        // returned unchanged.
        4 -> (param as String).let {
            if (it.isNotEmpty()) it[0].uppercaseChar().toString() + it.substring(1) else it
        }
        5 -> (param as AgentMessage).copy(status = AgentMessageStatus.WAITING)
        6 -> (param as AiToolsFragmentViewModel.UiState).aiToolView
        // Kinds 7 and 8 make the same selectAll call.
        7, 8 -> selectAll(param as Selectable)
        9 -> Unit
        // Posts the view's pending task to its handler wrapped with 0, then returns Unit rather
        // than the post result.
        10 -> (param as PostingView).let { view ->
            view.handler.post(TaskRunnable(view.pendingTask, 0))
            Unit
        }
        11 -> Unit
        12 -> Unit
        // True only for a positive count, e.g. a count of 0 gives false.
        13 -> (param as CanvasViewModel.UiState).count > 0
        14 -> (param as CanvasViewModel.UiState).selection
        15 -> (param as CanvasViewModel.UiState).let { state ->
            val canvas = state.canvas
            // Yields the pair (null, null) when the state has no canvas.
            canvas?.name to canvas?.description
        }
        16 -> (param as FlowsViewModel.UiState).typeCoordinates
        17 -> Unit
        18 -> (param as Generation.GenerationItem).copy(status = Generation.GenerationStatus.FAILED)
        19 -> (param as IconPagesViewModel.UiState).currentIconPage
        20 -> (param as FiltersViewModel.UiState).filterItems
        21 -> (param as FiltersViewModel.UiState).selectedFilter
        22 -> (param as FiltersViewModel.UiState).isApplied
        23 -> (param as FiltersViewModel.UiState).filters
        24 -> (param as FilterItemsViewModel.UiState).filterItems
        25 -> (param as PromptViewModel.UiState).items
        26 -> (param as PromptViewModel.UiState).prompt
        27 -> (param as AuthorsActivityViewModel.UiState).loadMode
        28 -> (param as RegisterViewModel.UiState).didRegister
        else -> (param as UseImageViewModel.UiState).onUseImage
    }
}
