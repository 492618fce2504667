/*
 * Holds the state of a style detail screen and turns user events into data loads and one-off
 * navigation effects. onEvent is the single entry point, and Initialize must come first: every
 * other handler except creation clicks returns early while no style is stored. Style info and
 * creations load in two independent coroutines, and each merges its result into the shared UiState
 * through update, so either one may finish first. Navigation goes out through a shared flow with
 * one extra buffer slot, kept separate from the state.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StyleViewModel(
    private val creationRepository: CommunityDataSource,
    private val useCaseRepository: CommunityDataSource,
    private val styleRepository: CommunityApiDataSource,
    private val feedItemMapper: FeedItemMapper,
    creationsSource: CommunityDataSource,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    data class UiState(
        val style: CommunityStyle? = null,
        val styleInfo: StyleInfo? = null,
        val creations: List<DelegateAdapterItem> = emptyList(),
        val isFavorited: Boolean = false,
        val isLoading: Boolean = true,
        val isLoadingCreations: Boolean = true,
        val showEmpty: Boolean = false,
        val error: String? = null
    )

    sealed interface UiEvent {
        data class Initialize(val style: CommunityStyle) : UiEvent
        data object OnSaveClick : UiEvent
        data object OnUseStyleClick : UiEvent
        data object OnRefresh : UiEvent
        data class OnCreationClick(val creation: CommunityCreationItem) : UiEvent
    }

    sealed interface NavigationEffect {
        data class OpenCreationDetail(val creation: CommunityCreationItem) : NavigationEffect
        data class NavigateToTTI(val styleIdentifier: String) : NavigationEffect
    }

    private val _uiState = MutableStateFlow(UiState())
    /**
     * The one-slot extra buffer lets emit return without suspending while one effect waits for a
     * slow collector. With no subscriber at all, emitted effects are dropped because nothing is
     * replayed.
     */
    private val _eventFlow = MutableSharedFlow<NavigationEffect>(extraBufferCapacity = 1)

    fun onEvent(event: UiEvent) {
        when (event) {
            is UiEvent.Initialize -> {
                val style = event.style
                _uiState.update {
                    // isFavorited starts from the passed style. It is later overwritten by the
                    // fetched style info if that load succeeds.
                    it.copy(style = style, isFavorited = style.isFavorited, isLoading = true, isLoadingCreations = true)
                }
                viewModelScope.launch { loadStyleInfo(style.id) }
                viewModelScope.launch { loadCreations(style.id) }
            }
            is UiEvent.OnUseStyleClick -> {
                val style = _uiState.value.style ?: return
                viewModelScope.launch { _eventFlow.emit(NavigationEffect.NavigateToTTI(style.identifier)) }
            }
            is UiEvent.OnSaveClick -> {
                val style = _uiState.value.style ?: return
                viewModelScope.launch { toggleFavorite(style.id) }
            }
            is UiEvent.OnRefresh -> {
                val style = _uiState.value.style ?: return
                // Clears the empty flag before reloading, so the empty view does not show during
                // the new load.
                _uiState.update { it.copy(isLoadingCreations = true, showEmpty = false) }
                viewModelScope.launch { loadCreations(style.id) }
            }
            is UiEvent.OnCreationClick -> {
                viewModelScope.launch { _eventFlow.emit(NavigationEffect.OpenCreationDetail(event.creation)) }
            }
        }
    }

    /**
     * A favourite style is removed from the favourites, any other one is saved; the flag flips
     * only when the request went through.
     */
    private suspend fun toggleFavorite(styleId: Int) {
        // The flag read before the request decides both which call is made and the new value. For
        // example, true leads to a delete request and, if that succeeds, to false.
        val wasFavorited = _uiState.value.isFavorited
        val done = try {
            if (wasFavorited) {
                styleRepository.api.deleteCustomModelFavorite(styleId, styleRepository.getLanguage(), styleRepository.getUserId()).isSuccessful
            } else {
                SaveStyleAsFavoriteContinuation(styleRepository, styleId)()
                true
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
        if (done) _uiState.update { it.copy(isFavorited = !wasFavorited) }
    }

    private suspend fun loadCreations(styleId: Int) {
        when (val result = useCaseRepository.getCreationsForStyle(styleId)) {
            is ResultWrapper.Success -> {
                // Each creation becomes an adapter item keyed by its id, using its preview as the
                // image URL and keeping its width and height.
                val items = result.data.toDomain().data
                val adapterItems = items.map { creation ->
                    CommunityCreationItem(
                        id = creation.id,
                        imageUrl = creation.preview,
                        width = creation.width,
                        height = creation.height,
                        creation = creation,
                    )
                }
                _uiState.update {
                    // showEmpty is true only when the load succeeds with an empty list. A failure
                    // shows the error instead.
                    it.copy(creations = adapterItems, isLoadingCreations = false, showEmpty = adapterItems.isEmpty())
                }
            }
            is ResultWrapper.Failure -> {
                // On failure, the creations already in the state are kept; only the loading flag
                // and the error message change.
                _uiState.update { it.copy(isLoadingCreations = false, error = resourceProvider.getString(R.string.generic_error_message)) }
            }
        }
    }

    private suspend fun loadStyleInfo(styleId: Int) {
        when (val result = creationRepository.getStyleInfo(styleId)) {
            is ResultWrapper.Success -> {
                val styleInfo = result.data
                // The server's favourite flag replaces the value that Initialize copied from the
                // passed style.
                _uiState.update { it.copy(styleInfo = styleInfo, isFavorited = styleInfo.isFavorited, isLoading = false) }
            }
            is ResultWrapper.Failure -> {
                _uiState.update { it.copy(isLoading = false, error = resourceProvider.getString(R.string.generic_error_message)) }
            }
        }
    }

    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    val eventFlow: SharedFlow<NavigationEffect> = _eventFlow.asSharedFlow()
}
