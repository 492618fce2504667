package com.daltarel.freepik.features.inbox.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.InboxApiDataSource
import unnamed.InboxNotification
import unnamed.InboxNotificationsPageFetcher
import unnamed.ResourceProvider

/**
 * The notifications inbox (InboxActivity): the first page of the user's notifications, newest
 * first, marked read one by one (when opened) or all at once. A failed call leaves the list as it
 * was and shows inbox_error_load or inbox_mark_all_read_error.
 */
class InboxActivityViewModel(
    private val dataSource: InboxApiDataSource,
    val resourceProvider: ResourceProvider,
) : ViewModel() {

    data class UiState(
        val loading: Boolean = false,
        val notifications: List<InboxNotification> = emptyList(),
        val unreadCount: Int = 0,
        val message: String? = null,
    )

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    fun load() = launchCall(R.string.inbox_error_load) {
        mutableUiState.update { it.copy(loading = true, message = null) }
        val page = InboxNotificationsPageFetcher(dataSource, 1, PAGE_SIZE).fetch()
        mutableUiState.update {
            it.copy(loading = false, notifications = page.notifications.filterIsInstance<InboxNotification>(), unreadCount = page.unreadCount)
        }
    }

    fun markRead(id: String) = launchCall(R.string.inbox_error_load) {
        if (uiState.value.notifications.none { it.id == id && !it.isRead }) return@launchCall
        val reply = dataSource.apiService.markNotificationRead(id, dataSource.settings.language, dataSource.getUserId())
        mutableUiState.update { state ->
            state.copy(
                notifications = state.notifications.map { if (it.id == id) it.copy(isRead = true) else it },
                unreadCount = reply.unreadCount ?: (state.unreadCount - 1).coerceAtLeast(0),
            )
        }
    }

    fun markAllRead() = launchCall(R.string.inbox_mark_all_read_error) {
        val reply = dataSource.apiService.markAllNotificationsRead(dataSource.settings.language, dataSource.getUserId())
        mutableUiState.update { state ->
            state.copy(notifications = state.notifications.map { it.copy(isRead = true) }, unreadCount = reply.unreadCount ?: 0)
        }
    }

    private fun launchCall(errorId: Int, call: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                call()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                mutableUiState.update { it.copy(loading = false, message = resourceProvider.getString(errorId)) }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
