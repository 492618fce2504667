package com.daltarel.freepik.features.inbox.presentation.ui

import unnamed.InboxStateUpdater
import unnamed.MarkReadAction
import unnamed.Result2

/**
 * Coroutine body of [InboxActivityViewModel.markAllRead]: marks all items as read and, on failure,
 * dispatches a [MarkReadAction] for [unreadIds] with `false` and an [InboxStateUpdater].
 */
internal class MarkAllReadCoroutine(
    private val viewModel: InboxActivityViewModel,
    private val unreadIds: Set<String>,
) {
    suspend fun markAll() {
        val result = viewModel.inboxRepository.markAllRead()
        when (result) {
            is Result2.Success -> {
                // Nothing to do on success.
            }

            is Result2.Failure -> {
                // On failure this dispatches a MarkReadAction for the same unreadIds with false,
                // then an InboxStateUpdater; on success it dispatches nothing.
                viewModel.dispatch(unnamed.MarkReadAction(unreadIds, false))
                viewModel.dispatch(unnamed.InboxStateUpdater(viewModel, 1))
            }
        }
    }
}
