package com.daltarel.freepik.features.mycreations.presentation.ui

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.CreationStatus
import unnamed.CreationView
import unnamed.DataResult
import unnamed.EmptyDelegateItem
import unnamed.MyCreationsRepository
import unnamed.toView

/**
 * The "my creations" list: creations still being made go to the upper row, finished or failed
 * ones to the grid, which grows page by page.
 */
class CreationsHomeViewModel(private val repository: MyCreationsRepository) : BaseViewModel() {

    data class State(
        val rowItems: List<DelegateAdapterItem> = emptyList(),
        val gridItems: List<DelegateAdapterItem> = emptyList(),
        val isLoading: Boolean = false,
        val isEmpty: Boolean = false,
        val message: String? = null,
        val page: Int = 0,
        val hasMorePages: Boolean = false,
    )

    sealed interface Event {
        data object Load : Event
        data object LoadMore : Event
    }

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    fun onEvent(event: Event) {
        val current = _state.value
        when (event) {
            is Event.Load -> load(1)
            is Event.LoadMore -> if (current.hasMorePages && !current.isLoading) load(current.page + 1)
        }
    }

    private fun load(page: Int) {
        if (_state.value.isLoading) return
        _state.update { it.copy(isLoading = true, message = null) }
        viewModelScope.launch {
            when (val result = repository.loadPage(page)) {
                is DataResult.Success -> {
                    val views = result.value.items.map { it.toView() }
                    val hasMore = result.value.pagination?.hasMorePages == true
                    val (pending, done) = views.partition { it.status in IN_PROGRESS }
                    _state.update {
                        it.copy(
                            rowItems = pending,
                            gridItems = if (hasMore && done.isNotEmpty()) done + EmptyDelegateItem() else done,
                            isLoading = false,
                            isEmpty = views.isEmpty(),
                            page = page,
                            hasMorePages = hasMore,
                        )
                    }
                }
                // The list on screen stays; the page is asked again on the next request.
                is DataResult.Failure -> _state.update {
                    it.copy(isLoading = false, isEmpty = it.gridItems.isEmpty() && it.rowItems.isEmpty(), message = result.value.toString())
                }
            }
        }
    }

    private companion object {
        val IN_PROGRESS = setOf(CreationStatus.QUEUED, CreationStatus.PREPARING, CreationStatus.STARTED, CreationStatus.IN_PROGRESS)
    }
}
