/*
 * A Hilt view model for a styles list. Events come in through onEvent, state goes out as a
 * StateFlow, and one-off navigation goes out as a SharedFlow of effects. UiReady and OnRefresh
 * both fetch through loadContent, which maps the repository's styles to adapter items. On success
 * it replaces the whole state; on failure it keeps the current content and records the error
 * message. A style click becomes an OpenStyleDetail effect.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class StylesViewModel @Inject constructor(
    val repository: CommunityDataSource,
) : BaseViewModel() {

    /**
     * On success a fresh UiState is built from only content and showEmpty, so every other field
     * returns to these defaults.
     */
    data class UiState(
        val content: List<DelegateAdapterItem> = emptyList(),
        val showSkeleton: Boolean = false,
        val showEmpty: Boolean = false,
        val error: String? = null,

        val isRefreshing: Boolean = false,
        val isLoadingMore: Boolean = false,
        val canLoadMore: Boolean = true,

        )

    sealed interface Event {
        data object UiReady : Event
        data object OnRefresh : Event
        data object LoadMore : Event

        data class OnStyleClick(val style: StyleUiItem) : Event
    }


     sealed interface Effect {
        data class OpenStyleDetail(val style: StyleUiItem) : Effect
    }


    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * One buffered slot lets emit return without waiting for a slow collector. With no replay, an
     * effect emitted while nothing collects is lost.
     */
    private val _effects = MutableSharedFlow<Effect>(
        extraBufferCapacity = 1
    )
    val effects: SharedFlow<Effect> = _effects.asSharedFlow()

    private val _messages = MutableSharedFlow<String>(
        extraBufferCapacity = 1
    )
    val messages: SharedFlow<String> = _messages.asSharedFlow()



    fun onEvent(event: Event) {
        when (event) {
            is Event.UiReady -> {
                //Detiene el flujo en caso que el UiState ya tenga data
                if (_uiState.value.content.isNotEmpty()) return

                loadContent()
            }

            is Event.OnRefresh -> {
                // isRefreshing is raised before the fetch. Success resets it through the fresh
                // UiState, and failure clears it explicitly.
                _uiState.update {
                    it.copy(
                        isRefreshing = true,
                        error = null
                    )
                }
                loadContent()
            }

            is Event.OnStyleClick -> handleStyleClick(event.style)
            is Event.LoadMore -> {}
        }
    }

    private fun handleStyleClick(style: StyleUiItem) {
        // emit is a suspend call, so it runs in its own coroutine in viewModelScope.
        viewModelScope.launch {
            _effects.emit(Effect.OpenStyleDetail(style))
        }
    }

    // A failed fetch throws, so the failure branch below keeps the old content.
    private fun toStyleItems(result: ResultWrapper<List<CommunityStyle>>): List<DelegateAdapterItem> = when (result) {
        is ResultWrapper.Success -> result.value.map { style ->
            StyleUiItem(style.id, style.identifier, style.name, style.preview, style.isFavorited, style.isPremium,
                style.creations.size, style.creations.take(3).map { it.preview })
        }
        is ResultWrapper.Failure -> throw IllegalStateException(result.value.toString())
    }

    /**
     * Each call launches a separate coroutine, so overlapping loads run side by side and the last
     * one to finish sets the state.
     */
    private fun loadContent() {
        viewModelScope.launch {
            runCatching { toStyleItems(repository.getStyles()) }
                .onSuccess { newContent ->
                    _uiState.value = UiState(
                        content = newContent,
                        showEmpty = newContent.isEmpty()
                    )
                }
                .onFailure { error ->
                    _uiState.update {
                        // Only the skeleton, error and refresh flags change here. Content,
                        // isLoadingMore and canLoadMore stay as they were.
                        it.copy(
                            showSkeleton = false,
                            error = error.message,
                            isRefreshing = false
                        )
                    }
                }
        }
    }

}
