/*
 * One page of notifications with the unread count and page numbers.
 */
package unnamed

data class InboxPage(
    val notifications: ArrayList<*>,
    val unreadCount: Int,
    val currentPage: Int,
    val lastPage: Int
)
