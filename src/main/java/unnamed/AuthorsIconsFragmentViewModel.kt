/*
 * Holds the screen state for one author's icons as a single immutable UiState in a
 * MutableStateFlow, exposed read-only through stateFlow. Creating the view model launches
 * checkIsUserLogged. The screen must set authorId before calling loadAuthorIconsResources. That
 * method fetches a page from the repository and either replaces the item list or records the
 * error.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.icons.presentation.model.IconView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthorsIconsFragmentViewModel(
    private val iconRepository: IconRepository,
    internal val resourceMapper: ResourceMapper,
    private val analytics: Analytics,
    val downloadTracker: DownloadFileManager
) : BaseViewModel() {
    data class UiState(
        val isUserLogged: Boolean = false,
        val data: List<DelegateAdapterItem>? = null,
        val name: String? = null,
        val showSkeleton: Boolean = true,
        val showEmptyView: Boolean = false,
        val itemClicked: IconView? = null,
        val showCollect: Boolean = false,
        val readyToDownload: Boolean = false,
        val messageToUser: Int? = null,
        val requestStoragePermission: Boolean = false,
        val error: GenerationError? = null
    )

    var iconView: IconView? = null

    /** Set by the screen from its arguments before the first load. */
    var authorId: Int = 0

    var page: Int? = null
    /**
     * Defaults to 1 item per request unless the screen changes it.
     */
    internal var pageSize: Int = 1

    internal val uiState = MutableStateFlow(UiState())
    val stateFlow = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            checkIsUserLogged()
        }
    }

    fun loadAuthorIconsResources() {
        viewModelScope.launch {
            // A null page means the first page; for example, page = null requests page 1.
            val pageNumber = page ?: 1

            // Passes the items already held (empty when data is null). The items in the result
            // then replace data wholesale; nothing is appended here.
            when (val result = iconRepository.loadIcons(authorId, pageNumber, pageSize, uiState.value.data.orEmpty())) {
                is ResultWrapper.Success -> {
                    val newPage: IconPage = result.value
                    uiState.update {
                        it.copy(
                            data = newPage.items,
                            showSkeleton = false,
                            showEmptyView = newPage.items.isEmpty()
                        )
                    }
                }

                is ResultWrapper.Failure -> {
                    // On failure only error changes. showSkeleton keeps its value, so a failed
                    // first load leaves it at its default of true.
                    uiState.update {
                        it.copy(
                            error = result.error
                        )
                    }
                }
            }
        }
    }
}
