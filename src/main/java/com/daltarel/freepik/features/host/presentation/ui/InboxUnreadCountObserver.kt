package com.daltarel.freepik.features.host.presentation.ui

import kotlinx.coroutines.flow.update

/** Relays the inbox unread count to the screen. */
class InboxUnreadCountObserver(
    private val viewModel: MainActivityViewModel,
) {

    suspend operator fun invoke() {
        viewModel.unreadCountRepository.unreadCount.collect { count ->
            viewModel.uiState.update { it.copy(unreadNotifications = count) }
        }
    }
}
