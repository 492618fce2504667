package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AuthorsVideosFragmentViewModel(
    private val repository: AuthorVideosRepository,
    private val resourceMapper: ResourceMapper,
    private val analytics: AnalyticsTracking,
    dependency: DownloadFileManager
) : ViewModel() {

    /**
     * When this is null, loadAuthorVideosResources requests author 1.
     */
    var authorId: Int? = null

    var downloadVideoItem: VideoItem? = null

    data class UiState(
        val isUserLogged: Boolean = false,
        val data: List<DelegateAdapterItem>? = null,
        val name: String? = null,
        val showSkeleton: Boolean = true,
        val showEmptyView: Boolean = false,
        val loadingNextPage: Boolean = false,
        val itemClicked: DelegateAdapterItem? = null,
        val showCollect: Boolean = false,
        val readyToDownload: Boolean = false,
        val messageToUser: Int? = null,
        val error: GenerationError? = null
    )

    internal val mutableState = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    /** The author's name, shown by the screen (set from its arguments). */
    fun updateName(name: String) = mutableState.update { it.copy(name = name) }

    /** Replaces the rows shown, e.g. with a loading row appended before the next page is asked. */
    fun updateItems(items: List<DelegateAdapterItem>) = mutableState.update { it.copy(data = items) }

    /**
     * Starts at 1. The screen advances it for each next page; a failed next page steps it back.
     */
    var currentPage = 1

    init {
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled when the ViewModel is cleared; any positive
            // count of stored users marks the user as logged (as on the icons tab).
            resourceMapper.loggedState().collect { count ->
                mutableState.update { it.copy(isUserLogged = count > 0) }
            }
        }
    }

    fun loadAuthorVideosResources() {
        viewModelScope.launch {
            // Passes the items already shown, or an empty list before the first load.
            when (val response =
                repository.getAuthorVideos(
                    authorId ?: 1,
                    currentPage,
                    mutableState.value.data ?: emptyList()
                )
            ) {
                is ResultWrapper.Success -> {
                    val videos = response.value.items
                    // Replaces data wholesale and hides the skeleton. An empty result shows the
                    // empty view.
                    mutableState.update { current ->
                        current.copy(
                            data = videos,
                            showSkeleton = false,
                            showEmptyView = videos.isEmpty()
                        )
                    }
                }

                is ResultWrapper.Failure -> {
                    // A failed next page drops the loading row the screen appended and steps back
                    // the page it advanced, so binding the last row asks for that page again. The
                    // skeleton and any earlier rows stay as they were.
                    if (mutableState.value.data?.lastOrNull() is EmptyDelegateItem) currentPage--
                    mutableState.update { current ->
                        current.copy(
                            data = current.data?.filterNot { it is EmptyDelegateItem },
                            error = response.error
                        )
                    }
                }
            }
        }
    }

}
