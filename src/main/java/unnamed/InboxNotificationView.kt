/*
 * Immutable list item for one inbox notification; it reports a prefixed id, itself as content, and
 * an accessibility label built from the sender name.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class InboxNotificationView(
    val id: String,
    val kind: NotificationType,
    val senderName: String,
    val senderAvatar: String?,
    val avatarSeed: Int,
    val message: String,
    val relativeTime: String,
    val isUnread: Boolean,
    val target: NotificationAction?,
) : DelegateAdapterItem {
    override fun id(): Any = "inbox-notification-$id"
    override fun content(): Any = this
    override fun accessibilityLabel(): String = "Notification: $senderName"
}
