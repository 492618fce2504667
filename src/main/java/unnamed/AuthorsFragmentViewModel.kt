/*
 * Loads a page of author resources through the list builder and publishes the result as an
 * observable UI state. The builder gets the page (1 when unset), the resource type and the items
 * already shown. On success the list is replaced and the skeleton hidden; on failure only the
 * error is recorded.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

final class AuthorsFragmentViewModel constructor(
    private val authorsRepository: ResourceListBuilder,
    private val argsHolder: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Null means no page chosen yet, and loadAuthorResources then requests page 1.
     */
    internal var page: Int? = null

    internal val uiState = MutableStateFlow(UiState())

    /**
     * Read-only view for observers; every change goes through uiState.
     */
    val state: StateFlow<AuthorsFragmentViewModel.UiState> = uiState.asStateFlow()

    /**
     * Passed unchanged to fetchAndBuild on each load.
     */
    internal var resourceType: Int = 1

    /** Prepares the shown list for a reload: placeholder rows are dropped, as the list builder does for earlier items. */
    internal val itemsHelper = ItemsHelper

    internal object ItemsHelper {
        fun prepareItems(items: List<DelegateAdapterItem>): List<DelegateAdapterItem> = items.filterNot { it is EmptyDelegateItem }
    }

    /**
     * The defaults describe the screen before the first load: skeleton visible, no data and no
     * empty view.
     */
    data class UiState(
        val data: List<DelegateAdapterItem>? = null,
        val name: String? = null,
        val showSkeleton: Boolean = true,
        val showEmptyView: Boolean = false,
        val itemClicked: Any? = null,
        val showLogin: Boolean = false,
        val messageToUser: Int? = null,
        val error: ApiError? = null,
        val likeError: ApiError? = null,
    )

    fun loadAuthorResources() {
        viewModelScope.launch {
            // A null list is passed as an empty one, so the builder always gets a list to combine
            // with.
            when (val result = authorsRepository.fetchAndBuild(
                page ?: 1,
                resourceType,
                uiState.value.data.orEmpty()
            )) {
                is Result2.Success -> {
                    uiState.update {
                        // showEmptyView is true only when the returned list is empty; any earlier
                        // error is kept.
                        it.copy(
                            data = result.value.resources,
                            showSkeleton = false,
                            showEmptyView = result.value.resources.isEmpty(),
                        )
                    }
                }
                is Result2.Failure -> {
                    // data and showSkeleton stay as they were, so a failed first load leaves the
                    // skeleton on screen.
                    uiState.update { it.copy(error = result.value) }
                }
            }
        }
    }
}
