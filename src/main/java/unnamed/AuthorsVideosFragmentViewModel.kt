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
    private val resourceProvider: ResourceProvider,
    private val analytics: AnalyticsTracking,
    dependency: InjectedDependency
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

    private val mutableState = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    /**
     * Starts at 1 and is never advanced in this class.
     */
    var currentPage = 1

    init {
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled when the ViewModel is cleared.
            repository.observeChanges(this@AuthorsVideosFragmentViewModel)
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
                    // Only error changes, so the skeleton and any earlier data stay as they were.
                    mutableState.update { current ->
                        current.copy(
                            error = response.error
                        )
                    }
                }
            }
        }
    }

}
