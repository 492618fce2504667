package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Keeps the inbox unread count that the host's badge shows; a refresh reads the first page. */
class InboxRepository(private val dataSource: InboxApiDataSource) {

    private val count = MutableStateFlow(0)
    val unreadCount: StateFlow<Int> = count.asStateFlow()

    suspend fun refreshUnreadCount() {
        count.value = InboxNotificationsPageFetcher(dataSource, 1, 1).fetch().unreadCount
    }
}
