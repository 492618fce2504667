/*
 * Fetches one page of notifications through the owner's API service and maps each returned item to
 * an InboxNotification, skipping items without an id. toNotificationAction turns the action link
 * into an in-app creation action when its path matches a known pattern, and into an external URL
 * otherwise. Paging and unread count come from the response meta when present and fall back to
 * local values.
 */
package unnamed

class InboxNotificationsPageFetcher(
    private val owner: InboxApiDataSource,
    private val page: Int,
    private val perPage: Int,
) {

    suspend fun fetch(): InboxPage {
        val culture = owner.settings.language
        val userId = owner.getUserId()

        val response = owner.apiService.getNotifications(page, perPage, culture, userId)

        val items = (response.data ?: emptyList()).mapNotNull { dto ->
            val id = dto.id.orEmpty().takeIf(String::isNotBlank) ?: return@mapNotNull null
            val notificationType = dto.metadata?.get("notification_type") as? String

            InboxNotification(
                id = id,
                title = dto.title.orEmpty(),
                message = dto.message.orEmpty(),
                kind = when {
                    // The checks run in order, so "comment_mention" becomes COMMENT_MENTION rather
                    // than COMMENT_NEW.
                    notificationType == null -> NotificationType.OTHER
                    notificationType.contains("mention") -> NotificationType.COMMENT_MENTION
                    notificationType.contains("reply") -> NotificationType.COMMENT_REPLY
                    notificationType.contains("reaction") -> NotificationType.REACTION
                    notificationType.contains("comment") -> NotificationType.COMMENT_NEW
                    else -> NotificationType.OTHER
                },
                category = when (dto.category?.lowercase()) {
                        "system" -> NotificationCategory.SYSTEM
                        "workflow" -> NotificationCategory.WORKFLOW
                        "collaboration" -> NotificationCategory.COLLABORATION
                        "creation" -> NotificationCategory.CREATION
                        else -> NotificationCategory.UNKNOWN
                    },
                senderName = dto.senderDisplayName?.takeIf(String::isNotBlank)
                    ?: dto.senderUserName?.takeIf(String::isNotBlank),
                senderAvatar = dto.senderUserAvatar?.takeIf(String::isNotBlank),
                creationName = dto.metadata?.get("creation_name") as? String,
                target = dto.actionUrl?.trim()?.let(::toNotificationAction),

                createdAtMillis = dto.createdAt
                    ?.let(ImageGeneratorUtils::parseIsoToMillis)
                    ?: 0L,

                isRead = !dto.readAt.isNullOrBlank()
            )
        }

        val unreadCountFromPayload = response.meta?.unreadCount
        // The server count wins when it is present; otherwise only this page's unread items are
        // counted, for example 3 of 10.
        val unreadCount = unreadCountFromPayload ?: items.count { !it.isRead }

        return InboxPage(
            notifications = ArrayList(items),
            unreadCount = unreadCount,
            currentPage = response.meta?.currentPage ?: page,
            lastPage = response.meta?.lastPage ?: page
        )
    }
}

// Builds the in-app action for a notification link; an empty link has no action.
private fun toNotificationAction(url: String): NotificationAction? {
    if (url.isEmpty()) {
        return null
    }
    val rawPath = if (url.startsWith("http")) {
        "/" + url.substringAfter("://", url).substringAfter('/', "")
    } else {
        url
    }
    // Query and fragment are cut off, repeated slashes collapse to one, and then the cleanup
    // pattern's matches are removed.
    val path = InboxLinkPatterns.pathCleanupRegex.replace(
        Regex("/{2,}").replace(rawPath.substringBefore('?').substringBefore('#'), "/"),
        ""
    )
    val query = url.substringAfter('?', "").substringBefore('#')
    val params: Map<String, String> = if (query.isEmpty()) {
        emptyMap()
    } else {
        // Pairs split at the first '=', so "a=1&b&a=2" gives a="2" and b=""; a later duplicate key
        // wins.
        query.split('&')
            .filter { it.isNotEmpty() }
            .associate { it.substringBefore('=') to it.substringAfter('=', "") }
    }
    val openComments = params["openComments"] == "1"

    val parentMatch = InboxLinkPatterns.parentPathRegex.find(path)
    // The parent pattern is tried first and also needs a non-blank creationId; without one the
    // link opens externally.
    if (parentMatch != null) {
        val creationId = params["creationId"]?.takeIf(String::isNotBlank)
            ?: return NotificationAction.OpenUrl(InboxLinkPatterns.toExternalUrl(url))
        return NotificationAction.OpenCreation(creationId, parentMatch.groupValues[1], openComments)
    }
    val creationMatch = InboxLinkPatterns.creationPathRegex.find(path)
    return if (creationMatch != null) {
        NotificationAction.OpenCreation(creationMatch.groupValues[1], null, openComments)
    } else {
        NotificationAction.OpenUrl(InboxLinkPatterns.toExternalUrl(url))
    }
}
