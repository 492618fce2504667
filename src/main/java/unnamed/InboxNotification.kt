/*
 * Immutable record of one inbox notification: text, type, category, optional sender, creation and
 * action details, creation time in milliseconds, and read state.
 */
package unnamed

data class InboxNotification(
    val id: String,
    val title: String,
    val message: String,
    val kind: NotificationType,
    val category: NotificationCategory,
    val senderName: String?,
    val senderAvatar: String?,
    val creationName: String?,
    val target: NotificationAction?,
    val createdAtMillis: Long,
    val isRead: Boolean,
)
