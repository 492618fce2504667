/*
 * Loads community styles for the creator ID kept in savedState and drives a list screen. The
 * screen sends Event values to onEvent, which adjusts the paging fields and launches work in
 * viewModelScope. Rendering state flows out through uiState, and one-shot navigation goes out
 * through detailFlow. A clicked style is looked up by id in styles, so navigation carries the full
 * CommunityStyle rather than the list item.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StyleListViewModel(val savedState: ValueStore, val repository: CommunityDataSource, val router: ResourceProvider) : BaseViewModel() {

	val _uiState = MutableStateFlow(UiState())
	val uiState: StateFlow<UiState> = _uiState.asStateFlow()

	/**
	 * With one extra buffer slot, emit does not suspend while a collector has not yet taken the
	 * previous value; with replay zero and no collector, the value is dropped.
	 */
	val detailChannel = MutableSharedFlow<Navigation.OpenStyleDetail>(extraBufferCapacity = 1)
	val detailFlow: SharedFlow<Navigation.OpenStyleDetail> = detailChannel.asSharedFlow()

	val uiChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
	val uiFlow: SharedFlow<Unit> = uiChannel.asSharedFlow()

	/**
	 * page starts at 1. OnRefresh resets it to 1, and LoadMore increments it before launching the
	 * load.
	 */
	var page = 1
	var loadingMore = false
	var hasMore = true

	val styles = ArrayList<CommunityStyle>()

	data class UiState(
		val showSkeleton: Boolean = true,
		val content: List<DelegateAdapterItem> = emptyList(),
		val showEmpty: Boolean = false,
		val isRefreshing: Boolean = false,
		val error: String? = null,
	)

	sealed interface Event {
		data object UiReady : Event
		data object OnRefresh : Event
		data object LoadMore : Event
		data class OnStyleClick(val style: StyleUiItem) : Event
	}

	sealed interface Navigation {
		data class OpenStyleDetail(val style: CommunityStyle) : Navigation
	}

	fun onEvent(event: Event) {
		when (event) {
			Event.UiReady -> {
				// A creatorId of 0, which is also what the getter returns when savedState has no
				// entry, skips loading entirely.
				if (creatorId != 0) viewModelScope.launch { loadStyles() }
			}
			Event.OnRefresh -> {
				page = 1
				hasMore = true
				viewModelScope.launch { refreshStyles() }
			}
			Event.LoadMore -> {
				// While loadingMore is true, further LoadMore events are ignored, so two quick
				// events from page 1 raise page only to 2.
				if (hasMore && !loadingMore) {
					loadingMore = true
					page++
					viewModelScope.launch { loadMoreStyles() }
				}
			}
			is Event.OnStyleClick -> {
				// A click whose id is not in styles is ignored and emits no navigation.
				val style = styles.firstOrNull { it.id == event.style.id }
				if (style != null) {
					viewModelScope.launch { onStyleClicked(style) }
				}
			}
		}
	}

	/**
	 * Renaming the JVM getter avoids a signature clash with the explicit getCreatorId function
	 * below.
	 */
	@get:JvmName("creatorIdProperty")
	val creatorId: Int get() = savedState["freepik:creator_id"] ?: 0

	fun getCreatorId(): Int = creatorId

	// Pull to refresh reloads the first page with the refreshing flag shown instead of the skeleton.
	private suspend fun refreshStyles() {
		_uiState.update { it.copy(isRefreshing = true) }
		loadStyles()
		_uiState.update { it.copy(isRefreshing = false) }
	}

	private suspend fun onStyleClicked(style: CommunityStyle) {
		detailChannel.emit(Navigation.OpenStyleDetail(style))
	}
}
