/*
 * Looks up total notifications for id. On a failure other than ApiError.Ignorable, it passes a
 * MarkReadAction holding only that id, with false, to scrollToBottomAndBlink.
 */
package unnamed

import com.daltarel.freepik.features.inbox.presentation.ui.InboxActivityViewModel

suspend fun InboxActivityViewModel.onNotificationClicked(id: String) {
    val hx = (this.notificationsUseCase.repository as InboxRepository)
        .getTotalNotifications(id)

    when (hx) {
        is ResultWrapper.Success -> {
            hx.value as Int
        }
        is ResultWrapper.Failure -> {
            if (hx.error !is ApiError.Ignorable) {
                val set = setOf(id)
                scrollToBottomAndBlink(MarkReadAction(set, false))
            }
        }
    }
}
